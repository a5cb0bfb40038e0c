/*
 * Tests PublishContentActivity as opened from a topic's floating button. Empty text is refused,
 * and a text content posts and appears in the topic's list on the chosen side. A picture taken
 * through the gallery and crop steps gives a content with a picture URL. A stance already voted on
 * is locked, and leaving with text asks first. The same DetailActivity stays open across both
 * publishes, so its list must update by itself after each one.
 */
package com.alnedex.topicer.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.EditText;
import android.widget.RadioButton;

import com.alnedex.topicer.AppTestSupport;
import com.alnedex.topicer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PublishTest extends AppTestSupport {

    /** The publish screen as the topic's floating button opens it. */
    private static PublishContentActivity publishFrom(DetailActivity detail) {
        // Checks that the click targets the publish screen, then builds that screen with the same
        // Intent, so any extras the detail screen set carry over.
        detail.contentRecyclerView.getCustomFloatingActionView().performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(PublishContentActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PublishContentActivity.class, intent).setup().get();
    }

    private static boolean dialogShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getLatestDialog returns null when no dialog has been shown yet, hence the null check.
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void publishesTextAndPictureContentsToTheTopic() throws Exception {
        signUp("13800000041", "author", "secret1");
        DetailActivity detail = DetailTest.open(DetailTest.TOPIC);
        PublishContentActivity publish = publishFrom(detail);
        EditText text = (EditText) publish.findViewById(R.id.content_edt);

        publish.findViewById(R.id.title_right_btn).performClick();
        assertEquals(publish.getString(R.string.publish_topic_empty), ShadowToast.getTextOfLatestToast());
        // Empty text only raises the toast; no dialog is shown.
        assertFalse(dialogShowing());

        ((RadioButton) publish.findViewById(R.id.disagreement_point_id)).setChecked(true);
        text.setText("先工作再说");
        forgetLastTap();
        publish.findViewById(R.id.title_right_btn).performClick();
        assertTrue(waitUntil(publish::isFinishing));
        assertEquals(publish.getString(R.string.follow_portrait_success), ShadowToast.getTextOfLatestToast());
        // The topic heard of it and shows the new content, on the side chosen.
        assertTrue(waitUntil(() -> detail.adapter.getAdapterItemCount() == 1));
        assertEquals("先工作再说", detail.adapter.getContentAt(1).getContent());
        assertFalse(detail.adapter.getContentAt(1).isAgree());

        // With a picture from the gallery, cropped and saved to the cache dir, it goes multipart.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        publish = publishFrom(detail);
        // Menu item id 1 is the gallery choice, as the ACTION_PICK Intent it starts shows.
        publish.onContextItemSelected(new RoboMenuItem(1));
        Intent gallery = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Feeding the picked Uri back as a result makes the screen start the crop step next.
        shadowOf(publish).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(android.net.Uri.parse("content://media/1")));
        Intent crop = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        Bitmap picture = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        // The crop answer hands over a 32x32 bitmap under "data"; the visible delete button shows
        // the screen took the picture.
        shadowOf(publish).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", picture));
        assertEquals(android.view.View.VISIBLE, publish.findViewById(R.id.camera_btn_detele).getVisibility());
        ((EditText) publish.findViewById(R.id.content_edt)).setText("有图为证");
        forgetLastTap();
        publish.findViewById(R.id.title_right_btn).performClick();
        PublishContentActivity withPicture = publish;
        assertTrue(waitUntil(withPicture::isFinishing));
        // The second content raises the count to 2 and, being newest, sits at position 1.
        assertTrue(waitUntil(() -> detail.adapter.getAdapterItemCount() == 2));
        assertEquals("有图为证", detail.adapter.getContentAt(1).getContent());
        assertNotNull(detail.adapter.getContentAt(1).getPicurl());
    }

    @Test
    public void aVotedStanceIsLockedAndBackWithTextAsks() throws Exception {
        signUp("13800000042", "decided", "secret1");
        DetailActivity detail = DetailTest.open(DetailTest.TOPIC);
        detail.yesButton.performClick();
        // The yes vote must be stored (agree state 1) first. The publish screen opened after it
        // then preselects agreement and makes disagreement unclickable.
        assertTrue(waitUntil(() -> detail.topic.getAgreeState() == 1));
        PublishContentActivity publish = publishFrom(detail);
        RadioButton disagree = (RadioButton) publish.findViewById(R.id.disagreement_point_id);
        assertTrue(((RadioButton) publish.findViewById(R.id.agreement_point_id)).isChecked());
        assertFalse(disagree.isClickable());

        ((EditText) publish.findViewById(R.id.content_edt)).setText("写了一半");
        publish.findViewById(R.id.title_left_btn).performClick();
        // Back with unsent text does not finish the screen; it shows a confirm dialog, and
        // right_btn confirms leaving.
        assertFalse(publish.isFinishing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.right_btn).performClick();
        assertTrue(publish.isFinishing());
    }
}
