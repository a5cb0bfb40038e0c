/*
 * Lets a user write a post on a topic, with an agree or disagree stance and an optional square
 * photo, and sends it to the server. onCreate reads the topic and stance ids from the intent, then
 * either fetches the topic or sets the stance at once. The camera button's context menu leads to
 * the gallery or the camera, then to a crop step whose bitmap is saved into one temporary cache
 * file. Text alone is sent through RemoteApi, and a post with a picture through a hand-built
 * multipart POST. Both paths report to PublishHandler through the handler field with successMsg or
 * failMsg.
 */
package com.alnedex.topicer.detail;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnedex.util.AppUtils;
import com.alnedex.util.ClickThrottle;
import com.alnedex.base.util.ImageUtil;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.StringUtils;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.RequestParams;
import com.alnedex.libsdk.config.SdkContext;
import com.alnedex.libsdk.model.Result;
import com.alnedex.topicer.R;
import com.alnedex.topicer.application.BaseActivity;
import com.alnedex.topicer.common.DialogUtil;
import com.alnedex.topicer.common.UserManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PublishContentActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Width and height in pixels asked of the crop step; the 1:1 aspect keeps the result square,
     * 320 by 320.
     */
    public static final int CROP_SIZE = 320;
    
    /**
     * Shown while the topic detail loads. loadingDialog covers a submit instead, and it is the
     * dialog PublishHandler dismisses.
     */
    Dialog netLoadingDialog;
    Dialog loadingDialog;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult.
     */
    private final static int REQUEST_CAMERA = 1;
    private final static int REQUEST_GALLERY = 2;
    private final static int REQUEST_CROP = 3;
    /**
     * One file name serves the camera output, the crop output and the upload, all in the external
     * cache dir, so each new picture overwrites the last.
     */
    private final static String TEMP_PHOTO_NAME = "temp_content_photo.jpg";

    private ImageButton cameraButton;
    private ImageButton deleteButton;

    private RadioGroup pointGroup;
    private RadioButton agreeRadio;
    private RadioButton disagreeRadio;
    TextView agreeText;
    // for camera taken
    private File cameraOutputFile;

    // image for upload
    private File tempImage;
    /**
     * Stance sent to the server, "1" for agree and "0" for disagree, as set by applyAgreePoint.
     */
    String agreeValue = "1";
    /**
     * Stance id from the intent's "agree_id": "1" fixes agree, "2" fixes disagree, and any other
     * non-empty value leaves the choice to the user.
     */
    String agreeId = "0";
    /**
     * Becomes "1" only once a cropped picture is saved and goes back to "0" on delete; it is sent
     * to the server as the picture flag.
     */
    private String hasPicture = "0";
    private EditText contentEdit;
    private LinearLayout emojiBottomLayout;
    private RelativeLayout faceChooseLayout;
    
    private String topicId = "";
    /**
     * Messages reach this handler from PublishCallback and from submitWithImage.
     */
    Handler handler = new PublishHandler(this);
    /**
     * Message codes that PublishHandler switches on.
     */
    static final  int successMsg = 4;
    static final  int failMsg = 5;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_content);
        netLoadingDialog=DialogUtil.createLoadingDialog(this, getString(R.string.app_netget_loading));
        loadingDialog = DialogUtil.createLoadingDialog(this, getString(R.string.app_loading));
        topicId = getIntent().getStringExtra("topic_id");
        agreeId = getIntent().getStringExtra("agree_id");

        // initViews must run first, since applyAgreePoint writes to the views it looks up.
        initViews();
        // An empty agree_id means the stance is not known yet, so the topic is fetched first;
        // otherwise the stance is applied at once.
        if(StringUtils.isEmpty(agreeId)) {
            loadTopic();
        }else{
            applyAgreePoint();
        }
    }


    private void loadTopic(){
        netLoadingDialog.show();
        RemoteApi.getInstance(this).getTopicDetail(new PublishDetailCallback(this), topicId);
    }
    
    /**
     * Sets agreeValue and the stance display from agreeId, which must not be null here. For "1"
     * and "2" the group and both radio buttons are made unclickable so the stance cannot change.
     * In the last case agree is only preselected, and only there is a checked-change listener
     * attached.
     */
    final void applyAgreePoint(){
        if (agreeId.equalsIgnoreCase("1")) {
           agreeValue = "1";
           agreeText.setText(getString(R.string.publish_agree_topic));
           agreeText.setTextColor(getResources().getColor(R.color.topic_red));
           pointGroup.check(R.id.agreement_point_id);
           pointGroup.setClickable(false);
           pointGroup.setEnabled(false);
           pointGroup.setFocusable(false);
           agreeRadio.setClickable(false);
           disagreeRadio.setClickable(false);
        }else if(agreeId.equalsIgnoreCase("2")){
          agreeValue = "0";
          agreeText.setText(getString(R.string.publish_disagree_topic));
          agreeText.setTextColor(getResources().getColor(R.color.topic_blue));
          pointGroup.check(R.id.disagreement_point_id);
             pointGroup.setClickable(false);
             pointGroup.setEnabled(false);
             pointGroup.setFocusable(false);
             agreeRadio.setClickable(false);
             disagreeRadio.setClickable(false);
        }else{
            agreeValue = "1";
            agreeText.setText(getString(R.string.publish_agree_topic));
            agreeText.setTextColor(getResources().getColor(R.color.topic_red));
            pointGroup.check(R.id.agreement_point_id);
            pointGroup.setOnCheckedChangeListener(new AgreeCheckedListener(PublishContentActivity.this));
        }
    }
    private void initViews(){
        ((ImageButton)findViewById(R.id.title_left_btn)).setOnClickListener(this);
        ((Button)findViewById(R.id.title_right_btn)).setOnClickListener(this);
        cameraButton = (ImageButton)findViewById(R.id.camera_btn);
        // Registering the context menu lets showContextMenu in onClick open the gallery, camera
        // and cancel items.
        registerForContextMenu(cameraButton);
        cameraButton.setOnClickListener(this);
        deleteButton = (ImageButton)findViewById(R.id.camera_btn_detele);
        deleteButton.setOnClickListener(this);
        agreeText = (TextView)findViewById(R.id.publish_agree_textid);
        pointGroup = (RadioGroup)findViewById(R.id.content_point_rg);
        agreeRadio = (RadioButton)findViewById(R.id.agreement_point_id);
        disagreeRadio = (RadioButton)findViewById(R.id.disagreement_point_id);
        emojiBottomLayout = (LinearLayout)findViewById(R.id.emoji_rl_bottom);
        faceChooseLayout = (RelativeLayout)findViewById(R.id.ll_facechoose);

        contentEdit = (EditText)findViewById(R.id.content_edt);
    }

    @Override
    public void onClick(View v){
        switch (v.getId()){
            case R.id.title_left_btn:
                // With nothing typed the screen closes at once; otherwise the user is asked before
                // the text is dropped.
                if (StringUtils.isEmpty(contentEdit.getText().toString())) {
                    finish();
                } else {
                    DialogUtil.showConfirm(
                            this,
                            getString(R.string.setting_dialog_title),
                            getString(R.string.publish_delete_content),
                            new CloseClickListener(this),
                     getString(R.string.app_cancel), getString(R.string.app_submit));
                }
                break;
            case R.id.title_right_btn:
                // Taps that ClickThrottle reports as rapid repeats end here, before any check or
                // request.
                if(ClickThrottle.isRapidClick(R.id.title_right_btn)){
                    return;
                }
            if (false == NetworkUtil.isNetworkAvailable(this)) {
                ToastUtils.showLong(this, getString(R.string.app_net_error));
            }else if (!UserManager.getInstance().isLoggedIn()) {
                ToastUtils.showLong(this, getString(R.string.login_frist_toast));
            }else {
                submitContent();
            }
                break;
            case R.id.camera_btn:
                v.showContextMenu();
                break;
            case R.id.camera_btn_detele:
                // Only the reference and the flag are cleared; the cached file stays on disk until
                // the next picture overwrites it.
                hasPicture = "0";
                tempImage = null;
                cameraButton.setImageResource(R.mipmap.publish_content_camera);
                deleteButton.setVisibility(View.GONE);
                break;
        }
    }
    
    
    /**
     * The dialog shown once the text is checked is dismissed by PublishHandler on message 4 or 5.
     * An IOException during the image upload is reported as message 5.
     */
    private void submitContent(){
        try {
            // The multipart upload is used only when a file is set, exists and the flag is "1"; in
            // every other case only the text is sent.
            if (tempImage != null && tempImage.exists() && hasPicture.equalsIgnoreCase("1")) {
                submitWithImage();
            } else {
                submitTextOnly();
            }
        } catch (IOException e) {
            handler.sendEmptyMessage(failMsg);
        }
    }
    private void submitTextOnly(){
        String contentText = contentEdit.getText().toString();
        // Empty text gives a toast only, with no dialog and no request.
        if (StringUtils.isEmpty(contentText)) {
            ToastUtils.showLong(this, getString(R.string.publish_topic_empty));
        } else {
            loadingDialog.show();
            // The arguments go in the order content, stance, topic, picture flag.
            RemoteApi.getInstance(this).publishContent(new PublishCallback(this),
                                                                                    contentText,
                                                                                    agreeValue,
                                                                                    topicId,
                                                                                    hasPicture);
        }
    }
    private void submitWithImage()throws IOException {
        String contentText = contentEdit.getText().toString();
        if (StringUtils.isEmpty(contentText)) {
            ToastUtils.showLong(this, getString(R.string.publish_topic_empty));
            return;
        }
        loadingDialog.show();
        // A random UUID as the boundary makes it unlikely that the same bytes occur inside the
        // image.
        String boundary = UUID.randomUUID().toString();
        String reqUrl = SdkContext.host+"?m=space&a=tpcrsendmsg";
        StringBuilder sb = new StringBuilder(reqUrl);
        sb.append("&");
        // Every field, session values included, goes in the query string; the body carries only
        // the file part.
        Map<String, Object> params = new HashMap<String, Object>();
        RequestParams.getInstance(this).addSessionParams(params);
        
        //check params
        if (StringUtils.isNotEmpty(topicId)) {
            params.put("topicid", topicId);
        }
        if (StringUtils.isNotEmpty(hasPicture)) {
            params.put("isHavePic", hasPicture);
        }
        if (StringUtils.isNotEmpty(agreeValue)) {
            params.put("agreeOrDisAgree", agreeValue);
        }
        if (StringUtils.isNotEmpty(contentText)) {
            // Only the content is encoded; every other value is appended as its toString.
            params.put("content", StringUtils.encode(contentText));
        }
        
        //params
        for(String key:params.keySet()){
            sb.append(key).append("=").append(params.get(key).toString()).append("&");
        }
        URL url = new URL(sb.toString().trim());
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // A read may wait up to 5000 ms.
        conn.setReadTimeout(5000);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Charsert", "UTF-8");
        conn.setRequestProperty("Content-Type", "multipart/form-data;boundary=" + boundary);
        
        // only log policy violations, so the upload may run on this thread
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
        .detectDiskReads().detectDiskWrites().detectNetwork()
        .penaltyLog().build();
        StrictMode.setThreadPolicy(policy);
        
        Logger.debug("conn :"+conn);
        DataOutputStream output = new DataOutputStream(conn.getOutputStream());
        // The streams and the connection are closed also when writing or reading fails.
        try {
        //the images param
        Logger.debug("file :"+tempImage.getName());
        // When this test, the same one submitContent makes, is false, the body holds only the
        // closing boundary.
        if (tempImage != null && tempImage.exists() && hasPicture.equalsIgnoreCase("1")) {
            StringBuilder pichead = new StringBuilder();
            pichead.append("--");
            pichead.append(boundary);
            pichead.append("\r\n");
            pichead.append("Content-Disposition: form-data; name=\"file\"; filename=\"" 
                          + tempImage.getName() + "\"" + "\r\n");
            pichead.append("Content-Type: application/octet-stream; charset=" + "UTF-8" + "\r\n");
            // The part header comes first, then the file copied in 8192-byte chunks, then a CRLF
            // that ends the part.
            pichead.append("Content-Length:" + tempImage.length() + "\r\n");
            pichead.append("\r\n");
            output.write(pichead.toString().getBytes());
            FileInputStream fis = new FileInputStream(tempImage);
            try {
                byte[] buffer = new byte[8192];
                int count = 0;
                while ((count = fis.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            } finally {
                fis.close();
            }
            output.write("\r\n".getBytes());
        }

        StringBuilder endStr = new StringBuilder();
        endStr.append("--");
        endStr.append(boundary);
        endStr.append("--");
        endStr.append("\r\n");
        // The closing delimiter, the boundary with "--" on both sides, marks the end of the
        // multipart body.
        output.write(endStr.toString().getBytes());
        output.flush();
        //response 
        InputStream response = conn.getInputStream();
        StringBuffer strBufContent = new StringBuffer();
        int ch;
        // The whole response is read one byte at a time before it is parsed.
        while ((ch = response.read()) != -1) {
            strBufContent.append((char) ch);
        }
        response.close();
        Logger.debug("response :"+strBufContent.toString());
        try{
        // A response that fails to parse, or any exception while checking it, is reported as
        // failure, the same as an unsuccessful result.
        Result result = JsonUtil.fromJson(strBufContent.toString(), Result.class);
        if (result.isSucc()) {
            Message msg = handler.obtainMessage(successMsg, null);
            handler.sendMessage(msg);
        }else {
            handler.sendEmptyMessage(failMsg);
        }
        }catch (Exception e) {
            handler.sendEmptyMessage(failMsg);
        }
        } finally {
        output.close();
        conn.disconnect();
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Item ids 1, 2 and 3 are the ones onContextItemSelected switches on; 3 falls to default
        // and only closes the menu.
        menu.add(0, 1, 0, R.string.alter_phote_galarey); 
        menu.add(0, 2, 0, R.string.alter_phote_camera); 
        menu.add(0, 3, 0, R.string.app_cancel);  

    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                pickFromGallery();
                break;
            case 2:
                captureFromCamera();
                break;
            default:
                break;
        }
        // Every item, cancel included, is reported as handled.
        return true;
    }
    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_GALLERY);
    }

    private void captureFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted external storage no output file is set, and onActivityResult then shows
        // a toast instead of cropping.
        if (AppUtils.isExternalStorageMounted()) {
            cameraOutputFile = new File(getExternalCacheDir(), TEMP_PHOTO_NAME);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraOutputFile));
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }
    
    private void cropImage(Uri uri) {
        // Asks a crop activity for a square 320 by 320 JPEG. return-data asks for the bitmap in
        // the "data" extra as well, and that extra is what onActivityResult reads.
        Intent intent = new Intent("com.android.camera.action.CROP");

        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);

        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getExternalCacheDir(),
                TEMP_PHOTO_NAME)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true); // no face detection
        intent.putExtra("return-data", true);

        startActivityForResult(intent, REQUEST_CROP);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing, so an earlier picture is kept.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_GALLERY) {
                if (data != null) {
                    // A gallery pick goes straight to cropping by its content URI.
                    cropImage(data.getData());
                }
            }else if (requestCode == REQUEST_CAMERA) {
                if (AppUtils.isExternalStorageMounted()) {
                    cropImage(Uri.fromFile(cameraOutputFile));
                } else {
                    ToastUtils.showShort(this, getString(R.string.setting_nocheck_sd));
                }
            } else if (requestCode == REQUEST_CROP) {
                if (data != null) {
                    // The bitmap comes from the "data" extra and is then written to the temp file,
                    // replacing whatever the crop step wrote there.
                    Bitmap bitmap = data.getParcelableExtra("data");
                    tempImage = new File(getExternalCacheDir(),
                            TEMP_PHOTO_NAME);
                    try {    
                        // The preview is shown before the save is tried.
                        cameraButton.setImageBitmap(bitmap);
                        ImageUtil.saveBitmap(tempImage, bitmap);
                        // Set only after the save succeeds. A failed save drops the picture as
                        // the delete button does, the file being partly written.
                        hasPicture = "1";
                        deleteButton.setVisibility(View.VISIBLE);
                    } catch (IOException e) {
                        e.printStackTrace();
                        onClick(deleteButton);
                    }
                }
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (faceChooseLayout.getVisibility() == View.VISIBLE) {
                faceChooseLayout.setVisibility(View.GONE);
                ret = true;
            }else{
                if (StringUtils.isEmpty(contentEdit.getText().toString())) {
                    finish();
                } else {
                    DialogUtil.showConfirm(
                            this,
                            getString(R.string.setting_dialog_title),
                            getString(R.string.publish_delete_content),
                            new ExitClickListener(this), 
                     getString(R.string.app_cancel), getString(R.string.app_submit));
                }
                ret = true;
            }
        }else {
            ret = super.onKeyUp(keyCode, event);
        }
        
        return ret;
    }
}
