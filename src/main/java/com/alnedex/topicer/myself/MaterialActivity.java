/*
 * Shows and edits the signed-in user's profile: each row opens an editor screen, a dialog or, for
 * the avatar, a context menu. Each row first passes a per-row rapid-click check and a network
 * check. onResume refills the texts from the shared user object, so edits made in the screens it
 * starts appear on return. Gender and location changes go to RemoteApi, with callbacks that carry
 * the new value. A new avatar goes from the context menu to the gallery picker or camera, then to
 * the system crop screen, then to a JPEG in the external cache that AvatarSaveTask receives on a
 * new thread; uploadHeadPhoto posts such a file as multipart data and reports to uploadHandler
 * with msgUploadOk or msgUploadFail.
 */
package com.alnedex.topicer.myself;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alnedex.image.ImageLoader;
import com.alnedex.base.util.ImageUtil;
import com.alnedex.util.AppUtils;
import com.alnedex.util.ClickThrottle;
import com.alnedex.util.JsonUtil;
import com.alnedex.util.Logger;
import com.alnedex.util.NetworkUtil;
import com.alnedex.util.ToastUtils;
import com.alnedex.libsdk.api.RemoteApi;
import com.alnedex.libsdk.config.RequestParams;
import com.alnedex.libsdk.config.SdkContext;
import com.alnedex.libsdk.model.HeaderUrlResult;
import com.alnedex.topicer.R;
import com.alnedex.topicer.myself.model.SelectModel;
import com.alnedex.topicer.common.DialogUtil;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MaterialActivity extends BaseLocationActivity implements View.OnClickListener {

    TextView genderText;
    ImageView headImage;
    private TextView nickNameText;
    private TextView phoneText;
    private TextView emailText;
    private TextView passwordText;
    private TextView signatureText;
    private RelativeLayout passwordLayout;
    private RelativeLayout mobileLayout;
    private ImageView mobileLine;
    TextView locationText;
    /**
     * Edge length in pixels of the square crop output that cropPhoto requests.
     */
    public static final int headSize = 120;
    /**
     * One cache file name is shared by the camera output, the crop output and the file handed on
     * for upload, so each new avatar overwrites the previous one.
     */
    private static final String TEMP_PHOTO_NAME = "temp_head_photo.jpg";
    /**
     * Request codes for startActivityForResult; onActivityResult dispatches on them to chain the
     * camera or gallery into crop, and crop into the save task.
     */
    private static final int requestCamera = 1;
    private static final int requestGallery = 2;
    private static final int requestCrop = 3;
    /**
     * Set only by takePhoto, and only when external storage is mounted; onActivityResult reads it
     * for the camera result.
     */
    private File tempFile;
    private final int itemNone = 0;
    /**
     * Context menu item ids; the camera item is added with requestGallery (2) as its id, and
     * onContextItemSelected matches that same constant to call takePhoto.
     */
    private final int itemGallery = 1;
    private final int itemCancel = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material);
        initViews();

        // A "0" in either id means no location is stored; selectModel then receives fixed default
        // province and city codes and names around the location loading.
        if (user.getProvinceid().equalsIgnoreCase("0") || user.getCityid().equalsIgnoreCase("0")) {
            loadLocation("1", "37");
            selectModel.setProvincecode("1");
            selectModel.setProvince("北京市");
            selectModel.setCitycode("37");
            selectModel.setCity("东城区");
            loadLocation(user.getProvinceid(), user.getCityid());
        } else {
            loadLocation(user.getProvinceid(), user.getCityid());
        }
        // Login way "1" hides the password row, the mobile row and the mobile divider; any other
        // value shows all three.
        if (user.getLoginway().equalsIgnoreCase("1")) {
            passwordLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);
            mobileLine.setVisibility(View.GONE);
        } else {
            passwordLayout.setVisibility(View.VISIBLE);
            mobileLayout.setVisibility(View.VISIBLE);
            mobileLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up every row and text view and wires each row to onClick. The avatar row is also
     * registered for a context menu, which onClick opens with showContextMenu. mobileLayout and
     * passwordLayout keep references because onCreate toggles their visibility after this runs.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.title_tv)).setText(getString(R.string.personal_information_page));
        ImageButton imageButton = (ImageButton) findViewById(R.id.title_left_btn);
        imageButton.setBackgroundResource(R.drawable.main_right_selector);
        imageButton.setOnClickListener(this);
        imageButton.setVisibility(View.VISIBLE);
        mobileLine = (ImageView) findViewById(R.id.mobile_image_line);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.minerva_modification_id);
        registerForContextMenu(relativeLayout);
        relativeLayout.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.nick_name_id);
        relativeLayout.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.alter_gender_id);
        relativeLayout.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.alter_email_id);
        relativeLayout.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.alter_mobile_id);
        relativeLayout.setOnClickListener(this);
        mobileLayout = relativeLayout;
        relativeLayout = (RelativeLayout) findViewById(R.id.alter_location_id);
        relativeLayout.setOnClickListener(this);
        relativeLayout = (RelativeLayout) findViewById(R.id.change_password_id);
        relativeLayout.setOnClickListener(this);
        passwordLayout = relativeLayout;
        relativeLayout = (RelativeLayout) findViewById(R.id.individualty_signature_id);
        relativeLayout.setOnClickListener(this);
        nickNameText = (TextView) findViewById(R.id.text_nick_name);
        genderText = (TextView) findViewById(R.id.text_gender_name);
        emailText = (TextView) findViewById(R.id.text_email_name);
        phoneText = (TextView) findViewById(R.id.text_phone_name);

        locationText = (TextView) findViewById(R.id.text_location_name);
        passwordText = (TextView) findViewById(R.id.text_password_name);
        signatureText = (TextView) findViewById(R.id.text_signtrue_name);
        headImage = (ImageView) findViewById(R.id.head_modification_image);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return from the editor screens, so the texts are rebuilt from the user
        // object each time rather than only once in onCreate.
        nickNameText.setText(user.getNickname());
        // Gender "0" shows the woman label; every other value, including null, shows the man
        // label.
        genderText.setText("0".equals(user.getGender()) ? getString(R.string.setting_woman_sax) : getString(R.string.setting_man_sex));
        emailText.setText(user.getMail());
        phoneText.setText(user.getPhone());
        // The location text is written only when both ids are non-zero; otherwise the view is left
        // unchanged.
        if (!user.getProvinceid().equalsIgnoreCase("0") && !user.getCityid().equalsIgnoreCase("0")) {
            locationText.setText(selectModel.getProvince() + "," + selectModel.getCity());
        }
        // A fixed mask is shown, so the text never reflects the real password or its length.
        passwordText.setText("**************");
        signatureText.setText(user.getUserinfo());
        ImageLoader.displayCircle(this, headImage, user.getHeadpic(), R.mipmap.myself_setting_defaultman, true, false);
    }

    @Override
    public void onClick(View v) {
        // Every row except the back button follows the same guard: ClickThrottle.isRapidClick,
        // keyed by the row id, drops repeated taps, and a missing network shows a toast instead of
        // the action.
        switch (v.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
            case R.id.minerva_modification_id:
                if (!ClickThrottle.isRapidClick(R.id.minerva_modification_id)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showLong(this, getString(R.string.app_net_error));
                    } else {
                        // Opens the menu built in onCreateContextMenu, which works only because
                        // initViews registered this row for a context menu.
                        v.showContextMenu();
                    }
                }
                break;
            case R.id.nick_name_id:
                if (!ClickThrottle.isRapidClick(R.id.nick_name_id)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showLong(this, getString(R.string.app_net_error));
                    } else {
                        startActivity(new Intent(this, ChangeNicknameActivity.class));
                    }
                }
                break;
            case R.id.alter_gender_id:
                if (!ClickThrottle.isRapidClick(R.id.alter_gender_id)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showLong(this, getString(R.string.app_net_error));
                    } else {
                        DialogUtil.showGenderDialog(this, new PickGenderClickListener(this));
                    }
                }
                break;
            case R.id.alter_email_id:
                if (!ClickThrottle.isRapidClick(R.id.alter_email_id)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showLong(this, getString(R.string.app_net_error));
                    } else {
                        startActivity(new Intent(this, ChangeEmailActivity.class));
                    }
                }
                break;
            case R.id.alter_mobile_id:
                if (!ClickThrottle.isRapidClick(R.id.alter_mobile_id)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showLong(this, getString(R.string.app_net_error));
                    } else {
                        startActivity(new Intent(this, ChangePhoneActivity.class));
                    }
                }
                break;
            case R.id.alter_location_id:
                if (!ClickThrottle.isRapidClick(R.id.alter_location_id)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showLong(this, getString(R.string.app_net_error));
                    } else {
                        // The city dialog gets the province and city tables and the current
                        // selectModel from the base class; CitySelectListener receives the choice.
                        DialogUtil.showCityDialog(this, new CitySelectListener(this), provinceNames,
                                provinceCodeMap, cityNamesMap, cityCodeMap, selectModel);
                    }
                }

                break;
            case R.id.change_password_id:
                if (!ClickThrottle.isRapidClick(R.id.change_password_id)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showLong(this, getString(R.string.app_net_error));
                    } else {
                        startActivity(new Intent(this, ChangePasswordsActivity.class));
                    }
                }

                break;
            case R.id.individualty_signature_id:
                if (!ClickThrottle.isRapidClick(R.id.individualty_signature_id)) {
                    if (!NetworkUtil.isNetworkAvailable(this)) {
                        ToastUtils.showLong(this, getString(R.string.app_net_error));
                    } else {
                        startActivity(new Intent(this, ChangeSignatureActivity.class));

                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the chosen province and city codes, and hands the SelectModel itself to
     * SaveCityCallback together with the request.
     */
    void saveLocation(SelectModel data) {
        RemoteApi.getInstance(this).updateAddress(new SaveCityCallback(this, data),
                data.getProvincecode(), data.getCitycode());
    }

    void updateGender(int gender) {
        // The gender int is sent as its decimal string, so 0 becomes "0"; the int is also given to
        // MaterialGenderCallback.
        RemoteApi.getInstance(this).updateGender(new MaterialGenderCallback(this, gender), String.valueOf(gender));
    }

    /**
     * 头像相册上下文菜单
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // Items appear in insertion order: gallery, camera, cancel.
        menu.add(0, itemGallery, 0, R.string.alter_phote_galarey);
        menu.add(0, requestGallery, 0, R.string.alter_phote_camera);
        menu.add(0, itemCancel, 0, R.string.app_cancel);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // Cancel (3) and any other id fall to default and do nothing; true is returned for every
        // item, marking the selection as handled.
        switch (item.getItemId()) {
            case itemGallery:
                pickFromGallery();
                break;
            case requestGallery:
                takePhoto();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 从相册选取
     */
    private void pickFromGallery() {
        // ACTION_PICK with an image MIME type lets the user choose an existing image; its Uri
        // comes back in onActivityResult under requestGallery.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestGallery);
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted external storage no output file is set, so the camera app chooses where
        // the image goes, and onActivityResult then answers the camera result with a toast instead
        // of cropping.
        if (AppUtils.isExternalStorageMounted()) {
            tempFile = new File(getExternalCacheDir(), TEMP_PHOTO_NAME);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        }
        startActivityForResult(intent, requestCamera);
    }

    /**
     * 裁剪
     */
    private void cropPhoto(Uri uri) {
        // Asks the system crop activity for a 1:1 crop scaled to headSize by headSize, that is 120
        // by 120 pixels, written as JPEG to the shared temp file. return-data also puts the
        // cropped Bitmap into the result extra "data", which onActivityResult reads.
        Intent intent = new Intent("com.android.camera.action.CROP");
        //获取uri
        intent.setDataAndType(uri, "image/*");
        //是否可裁剪
        intent.putExtra("crop", "true");
        //x，y的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //输出两的高宽

        intent.putExtra("outputX", headSize);
        intent.putExtra("outputY", headSize);

        intent.putExtra("output", Uri.fromFile(new File(getExternalCacheDir(), TEMP_PHOTO_NAME)));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, requestCrop);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, camera or crop, end the chain
        // here with no action.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == requestGallery) {
                if (data != null) {
                    Uri uri = data.getData();
                    cropPhoto(uri);
                }
            } else if (requestCode == requestCamera) {
                // Storage is checked again because tempFile is set only when it was mounted at
                // capture time.
                if (AppUtils.isExternalStorageMounted()) {
                    Uri uri = Uri.fromFile(tempFile);
                    cropPhoto(uri);
                } else {
                    ToastUtils.showShort(this, getString(R.string.setting_nocheck_sd));
                }
            } else if (requestCode == requestCrop) {
                if (data != null) {
                    // The bitmap from the "data" extra is written over the temp file, so the file
                    // handed to the save task holds the cropped image.
                    Bitmap bm = (Bitmap) data.getParcelableExtra("data");
                    File file = new File(getExternalCacheDir(), TEMP_PHOTO_NAME);
                    try {
                        ImageUtil.saveBitmap(file, bm);
                    } catch (IOException e) {
                        // A failed save is only printed; the save thread still starts with
                        // whatever the file holds.
                        e.printStackTrace();
                    }
                    // The task runs on its own Thread, so its work stays off the main thread.
                    new Thread(new AvatarSaveTask(this, file)).start();
                }
            }
        }
    }

    /**
     * upload head photo
     */
    Handler picHandler = new MaterialMessageHandler(this);
    /**
     * Codes that uploadHeadPhoto posts to uploadHandler: 4 after a successful response whose head
     * URL has been saved, and 5 when the response reports failure or cannot be parsed.
     */
    static final int msgUploadOk = 4;
    static final int msgUploadFail = 5;
    Handler uploadHandler = new MaterialPortraitHandler(this);

    /**
     * Builds a multipart/form-data POST by hand and sends it on the calling thread, blocking until
     * the whole response is read, so it has to run off the Android main thread. The random UUID
     * boundary opens the single file part and, followed by "--", ends the body.
     */
    void uploadHeadPhoto(File picFile) throws IOException {
        String BOUNDARY = UUID.randomUUID().toString();
        String PREFIX = "--";
        String LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data";
        String CHARSET = "UTF-8";
        // The URL is the SDK host plus the action query, then each session parameter as
        // key=value&. Example: params {k=v} give host?m=setting&a=tpcrupdheadpic&k=v&, and the
        // last character is cut to drop the final "&"; with no params, the "&" appended next is
        // the one cut.
        StringBuilder sb = new StringBuilder(SdkContext.host + "?m=setting&a=tpcrupdheadpic");
        sb.append("&");
        Map<String, Object> params = new HashMap<String, Object>();
        RequestParams.getInstance(this).addSessionParams(params);
        for (String key : params.keySet()) {
            sb.append(key)
                    .append("=")
                    .append(params.get(key).toString())
                    .append("&");
        }
        // drop the trailing "&"
        URL url = new URL(sb.toString().substring(0, (sb.length() - 1)));
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        // Only the read timeout is set, to 5000 ms; the connect timeout is left at the
        // connection's default.
        conn.setReadTimeout(5000);
        conn.setDoInput(true);
        conn.setDoOutput(true);
        conn.setUseCaches(false);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Charsert", "UTF-8");
        // The boundary in this header has to match the one written into the body, or the server
        // cannot split the parts.
        conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);
        // Installs a thread policy on the calling thread that detects disk and network access; its
        // only penalty is a log entry, so the upload continues.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()   // or .detectAll() for all detectable problems
                .penaltyLog()
                .build());
        Logger.debug("conn :" + conn);
        OutputStream outStream = conn.getOutputStream();
        DataOutputStream ds = new DataOutputStream(outStream);
        // The streams and the connection are closed also when writing or reading fails.
        try {
        Logger.debug("file :" + picFile.getName());
        if (picFile != null) {
            // Part header: the boundary line, a Content-Disposition naming the form field "file"
            // and the file's name, the content type, the length, and then a blank line before the
            // raw bytes. For boundary B, the first line is --B followed by CRLF.
            StringBuffer sbFile = new StringBuffer();
            sbFile.append(PREFIX);
            sbFile.append(BOUNDARY);
            sbFile.append(LINE_END);
            sbFile.append("Content-Disposition: form-data; name=\"file\"; filename=\""
                    + picFile.getName() + "\"" + LINE_END);
            sbFile.append("Content-Type: application/octet-stream; charset=" + CHARSET + LINE_END);
            sbFile.append("Content-Length:" + picFile.length() + LINE_END);
            sbFile.append(LINE_END);
            ds.write(sbFile.toString().getBytes());
            InputStream inStream = new FileInputStream(picFile);
            try {
                // Copies the file in 8 KB chunks, writing exactly count bytes each time because
                // the last read is usually shorter than the buffer.
                byte[] buffer = new byte[1024 * 8];
                int count;
                while ((count = inStream.read(buffer)) != -1) {
                    ds.write(buffer, 0, count);
                }
            } finally {
                inStream.close();
            }
            // The CRLF after the file bytes ends the part before the closing delimiter.
            ds.write(LINE_END.getBytes());
        }
        // Closing delimiter: "--", the boundary, "--" and CRLF, telling the server that no more
        // parts follow.
        ds.write((PREFIX + BOUNDARY + PREFIX + LINE_END).getBytes());
        ds.flush();
        // Reading the response completes the request. An HTTP error status makes this throw
        // IOException out of the method before any handler message is sent, once the streams and
        // the connection are closed.
        InputStream instr = conn.getInputStream();
        StringBuffer stringBuffer = new StringBuffer();
        int read;
        // Reads one byte at a time and appends each byte as one char.
        while ((read = instr.read()) != -1) {
            stringBuffer.append((char) read);
        }
        instr.close();
        Logger.debug("response :" + stringBuffer.toString());

        try {
            // Any exception from parsing, including a call on a null result, is reported as
            // msgUploadFail as well.
            HeaderUrlResult result = JsonUtil.fromJson(stringBuffer.toString(), HeaderUrlResult.class);
            if (result.isSucc()) {
                // On success, the new head URL is stored in the user and persisted through
                // userManager before the handler is told, so later reads of the user see the new
                // avatar.
                user.setHeadpic(result.getHeadurl());
                userManager.saveUser(this, user);
                Message message = uploadHandler.obtainMessage(msgUploadOk, null);
                uploadHandler.sendMessage(message);
            } else {
                uploadHandler.sendEmptyMessage(msgUploadFail);
            }
        } catch (Exception e) {
            uploadHandler.sendEmptyMessage(msgUploadFail);
        }
        } finally {
        ds.close();
        conn.disconnect();
        }
    }
}
