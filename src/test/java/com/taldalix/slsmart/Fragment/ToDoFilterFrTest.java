package com.taldalix.slsmart.Fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taldalix.slsmart.Common.Model.ToDoListResp;
import com.taldalix.slsmart.Common.activity.TodoDetActivity;
import com.taldalix.slsmart.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ToDoFilterFrTest {

    private TodoDetActivity host;
    private RecyclerView rows;

    @Before
    public void listThreeToDos() {
        host = Robolectric.buildActivity(TodoDetActivity.class).setup().get();
        host.toDoListResp = new ToDoListResp();
        host.toDoListResp.list = new ArrayList<>();
        for (String title : new String[]{"Follow up PVC pipe quote", "Collect cement advance", "Share paint shade card"}) {
            ToDoListResp.ToDo todo = new ToDoListResp.ToDo();
            todo.todo_datetime = "2024-05-0" + (host.toDoListResp.list.size() + 1) + " 10:00:00";
            todo.title = title;
            todo.priority_name = "High";
            todo.mode_name = "Visit";
            todo.cre_full_name = "Asha Menon";
            todo.status_name = "Open";
            host.toDoListResp.list.add(todo);
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ToDoFilterFr()).commitNow();
        rows = host.findViewById(R.id.id_recycler_view);
        // A RecyclerView has no child rows until measured and laid out; 1000x1000 gives room for
        // all three, so getChildAt(0..2) exist.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 1000);
        // no WhatsApp here; WhatsApp Business is, reached through the system's chooser
        shadowOf(host.getApplication()).checkActivities(true);
        PackageInfo business = new PackageInfo();
        business.packageName = "com.whatsapp.w4b";
        // Only WhatsApp Business is installed, so the send intent must target it.
        shadowOf(host.getPackageManager()).installPackage(business);
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "com.android.internal.app.ChooserActivity";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
    }

    @Test
    public void theTickedToDosAreSentInOneMessage() {
        rows.getChildAt(0).findViewById(R.id.id_filter_check).performClick();
        rows.getChildAt(2).findViewById(R.id.id_filter_check).performClick();
        host.findViewById(R.id.id_todo_filter_whats_app).performClick();

        // The chooser carries the real send intent in EXTRA_INTENT.
        Intent send = shadowOf(host).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp.w4b", send.getPackage());
        assertEquals("Sales Logics ToDo  \n"
                + "2024-05-01 : Follow up PVC pipe quote : High : Visit : Asha Menon : Open\n"
                + "2024-05-03 : Share paint shade card : High : Visit : Asha Menon : Open\n"
                + "Update Now \n", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNothingTickedItSaysSoAndSendsNothing() {
        rows.getChildAt(1).findViewById(R.id.id_filter_check).performClick();
        // The second click unticks row 1, so nothing is selected when sending.
        rows.getChildAt(1).findViewById(R.id.id_filter_check).performClick();
        host.findViewById(R.id.id_todo_filter_whats_app).performClick();
        // Idling lets the snackbar show.
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(host).getNextStartedActivity());
        TextView message = host.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("You are not selected any item.", message.getText().toString());
    }
}
