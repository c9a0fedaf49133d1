/*
 * Sends feedback end to end as a type-"2" user: waits for the problem list, answers the
 * photo-picker intent with a temporary file, types text and commits. Once the screen finishes, it
 * checks that the store holds exactly one matching feedback row, with the user id and an uploaded
 * file whose bytes equal the picture.
 */
package com.example.swp.suiyiliao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.example.swp.suiyiliao.R;
import com.example.swp.suiyiliao.TestServer;
import com.google.gson.JsonObject;
import com.lidong.photopicker.PhotoPickerActivity;
import com.yilinrun.library.helper.SharedPreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpAndFeedbackActivityTest {

    @Test
    public void feedbackTextAndPictureReachTheServer() throws Exception {
        Store store = TestServer.get().store();
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userID", "2");
        // With userType "2" the problem list has four entries rather than three.
        SharedPreferencesHelper.setPrefString(RuntimeEnvironment.getApplication(), "userType", "2");
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        ListView problems = (ListView) help.findViewById(R.id.lv_problem);
        TestServer.await(() -> problems.getAdapter() != null);
        assertEquals(4, problems.getAdapter().getCount());  // three for everyone, one for translators

        GridView pictures = (GridView) help.findViewById(R.id.gv_picture);
        // The empty grid holds only the add slot at position 0, so clicking it starts the picker;
        // the picker never runs, and its intent is answered directly below.
        pictures.performItemClick(null, 0, 0);
        Intent pick = shadowOf(help).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), pick.getComponent().getClassName());
        File photo = File.createTempFile("feedback", ".jpg");
        byte[] bytes = {1, 2, 3, 4, 5};
        Files.write(photo.toPath(), bytes);
        // The picker's reply lists chosen paths under "select_result", and here it holds the
        // single temp file.
        shadowOf(help).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(photo.getPath()))));
        assertEquals(2, pictures.getAdapter().getCount());  // the picture and the add slot

        ((EditText) help.findViewById(R.id.et_content)).setText("任务列表加载太慢");
        help.findViewById(R.id.btn_commit).performClick();
        // The screen finishes itself only after the commit completes, so this wait covers both the
        // upload and the feedback request.
        TestServer.await(help::isFinishing);
        // The store is shared with the server thread, so it is read under its lock.
        synchronized (store) {
            List<JsonObject> rows = store.where("feedbacks", f -> Store.str(f, "content").equals("任务列表加载太慢"));
            assertEquals(1, rows.size());
            assertEquals("2", Store.str(rows.get(0), "userId"));
            String url = Store.str(rows.get(0), "url");
            // The stored url ends in the upload's file name; the text after the last '/' (e.g.
            // "files/ab.jpg" gives "ab.jpg") is looked up in the store and must match {1,2,3,4,5}.
            assertArrayEquals(bytes, store.file(url.substring(url.lastIndexOf('/') + 1)));
        }
    }

    @After
    public void settle() {
        TestServer.settle();
    }
}
