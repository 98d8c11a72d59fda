/*
 * Robolectric tests of HomeActivity's Schedule tab and its calendar, team row and quick-add speed
 * dial, run against a stub server. storeVisits stores a job assigned to the account's own user,
 * with timed visits on one date. openScheduleTab dismisses the dialog a new dashboard shows first,
 * selects the tab and waits for the first schedule request. Several tests note the size of
 * server.received before an action, so that only requests sent after it are inspected. findDay and
 * shown walk the view tree depth-first to find a visible day cell or text view.
 */
package norrizo.app.Activities.CpJobSchedule.Fragments.ScheduleCalender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import norrizo.app.Activities.CpJobSchedule.Activities.AddJobActivity;
import norrizo.app.Activities.HomeActivity;
import norrizo.app.Activities.Task.AddTaskActivity;
import norrizo.app.Models.JobSchedule.ScheduleResponse.NewScheduleEntry;
import norrizo.app.R;
import norrizo.app.ServerSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;
import stubserver.Store;

/**
 * The home screen's Schedule tab against the stand-in server: today's schedule shows the visit
 * stored for today on a job the account is assigned to, and a finger on its member's name starts
 * an any-time entry for them; the quick-add speed dial opens the job and task forms; a tapped day
 * loads that day and keeps its month in view, Today goes back, and the team filter then reloads
 * today for the members chosen; on the default screen a tapped day's team row and two visits
 * scroll into view apart.
 */
@RunWith(RobolectricTestRunner.class)
public class ScheduleFragmentTest extends ServerSession.WithServer {

    @Test
    public void scheduleTabShowsTodaysVisit() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.profile.addProperty("last_name", "Reyes");
        // The job schedule is a paid module.
        account.paid = true;
        // Today's date is formatted in the yyyy-MM-dd form used by schedule_date, with the US
        // locale so the digits are plain ASCII.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        storeVisits(account, today, new String[]{"Gutter check", "09:00", "10:00"});
        ServerSession.logIn(server, "dana@example.com", "secret123");

        // The tab is selected directly here, without openScheduleTab's dialog step.
        HomeActivity home = ServerSession.openHome();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_menu);
        tabs.setSelectedItemId(R.id.action_schedule);
        // The tab is shown only once the stored visit's title appears anywhere in the window.
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            return shows(home.getWindow().getDecorView(), "Gutter check");
        });

        // The schedule request for the tab must ask for today's date.
        StubServer.Request request = ServerSession.received(server, "get-visit-calendar-data-live");
        assertNotNull(request);
        assertEquals(today, request.param("date"));

        // A finger on the member's name starts a new any-time entry for that member.
        TextView member = ((RecyclerView) home.findViewById(R.id.memberRecyclerView)).getChildAt(0).findViewById(R.id.tvname);
        // touchLaidOut lays the screen out and then touches the member's name view.
        ServerSession.touchLaidOut(home, member);
        assertTrue(ShadowToast.showedToast("Any"));
        // findFragment finds the ScheduleFragment that hosts the touched view; its pendingEntry
        // holds the entry the touch started.
        NewScheduleEntry entry = FragmentManager.<ScheduleFragment>findFragment(member).pendingEntry;
        assertEquals(member.getText().toString(), entry.staffName);
        assertEquals("1", entry.isAnyTime);
        // The speed dial is left open so the user can pick what to add for the entry.
        assertTrue(((SpeedDialView) home.findViewById(R.id.speedDial)).isOpen());
    }

    @Test
    public void quickAddOpensTheJobAndTaskForms() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = openScheduleTab();
        SpeedDialView dial = home.findViewById(R.id.speedDial);
        // A paid plan has no job-schedule trial, so the speed dial stays.
        assertEquals(View.VISIBLE, dial.getVisibility());
        ServerSession.layOut(home);
        // The main button is tapped through its bounds, which is why the screen is laid out first.
        ServerSession.tapItsAction(dial.getMainFab());
        assertTrue(dial.isOpen());
        tapAction(dial, R.id.add_job);
        assertEquals(AddJobActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The dial is opened again in code before the second choice.
        dial.open();
        tapAction(dial, R.id.add_task);
        assertEquals(AddTaskActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidAccountSeesTheEndedTrialInsteadOfQuickAdd() throws Exception {
        server.store.register("dana@example.com", "secret123");
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = openScheduleTab();
        assertEquals(View.GONE, home.findViewById(R.id.speedDial).getVisibility());
        ServerSession.waitFor(() -> shows(home.getWindow().getDecorView(), "Your job schedule trial has ended"));
    }

    @Test
    public void aTappedDayKeepsItsMonthThenTodayAndTheTeamFilterReloadToday() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.paid = true;
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = openScheduleTab();
        MaterialCalendarView calendar = home.findViewById(R.id.calendarView);
        LocalDate today = LocalDate.now();
        // The tapped day is the 15th of this month, or the 16th when today is the 15th, so it
        // always differs from today and always falls in this month. For example, a today of the
        // 3rd gives the 15th, and a today of the 15th gives the 16th.
        LocalDate tapped = today.withDayOfMonth(today.getDayOfMonth() == 15 ? 16 : 15);
        // The request count before the tap, so loadedDates reads only the loads the tap caused.
        int sent = server.received.size();
        findDay(calendar, String.valueOf(tapped.getDayOfMonth())).performClick();
        ServerSession.waitFor(() -> loadedDates(sent).contains(tapped.toString()));
        CalendarDay month = calendar.getCurrentDate();
        // CalendarDay months count from zero, so the tapped month is shifted by one; for example,
        // June is compared as 5. The displayed year and month and the selected day are joined so
        // one assertion checks all three.
        assertEquals(tapped.getYear() + "-" + (tapped.getMonthValue() - 1) + " " + tapped.getDayOfMonth(),
                month.getYear() + "-" + month.getMonth() + " " + calendar.getSelectedDate().getDay());
        // Today moves both the selection and the displayed month back to the current ones.
        home.findViewById(R.id.tvtoday).performClick();
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        assertEquals(today.getMonthValue() - 1, calendar.getCurrentDate().getMonth());

        ServerSession.layOut(home);
        // The team button opens a member dialog; it is awaited until its list holds exactly one
        // row, the account's own user, whose name view holds the profile's first name (it is
        // trimmed before the comparison).
        ServerSession.tapItsAction(home.findViewById(R.id.memberImgBtn));
        Dialog[] team = new Dialog[1];
        ServerSession.waitFor(() -> {
            team[0] = ShadowDialog.getLatestDialog();
            if (team[0] == null || team[0].findViewById(R.id.recyler_searched_results) == null) return false;
            ServerSession.layOut(team[0].getWindow().getDecorView());
            RecyclerView members = team[0].findViewById(R.id.recyler_searched_results);
            return members.getChildCount() == 1 && "Dana".equals(((TextView) members.getChildAt(0).findViewById(R.id.txt_name)).getText().toString().trim());
        });
        // Only requests sent after Continue count.
        int before = server.received.size();
        team[0].findViewById(R.id.btn_continue).performClick();
        // The first schedule load after Continue whose for_staff_id holds the user's id decides
        // the check: it passes if that load asked for today. Later matching loads are never
        // examined.
        ServerSession.waitFor(() -> {
            List<StubServer.Request> received = new ArrayList<>(server.received);
            for (StubServer.Request request : received.subList(before, received.size())) {
                if (request.endpoint.equals("get-visit-calendar-data-live") && request.json.get("for_staff_id") != null
                        && request.json.get("for_staff_id").toString().contains(String.valueOf(account.userId))) {
                    return today.toString().equals(request.param("date"));
                }
            }
            return false;
        });
    }

    @Test
    public void aTappedDaysTwoVisitsAndTeamRowScrollIntoViewOnTheDefaultScreen() throws Exception {
        Store.Account account = server.store.register("dana@example.com", "secret123");
        account.profile.addProperty("first_name", "Dana");
        account.paid = true;
        LocalDate today = LocalDate.now();
        // The same day rule as above keeps the tapped day in this month and away from today.
        LocalDate tapped = today.withDayOfMonth(today.getDayOfMonth() == 15 ? 16 : 15);
        // Two visits are stored back to back, one hour each, on the day that will be tapped.
        storeVisits(account, tapped.toString(), new String[]{"Gutter check", "09:00", "10:00"},
                new String[]{"Roof survey", "10:00", "11:00"});
        ServerSession.logIn(server, "dana@example.com", "secret123");
        HomeActivity home = openScheduleTab();
        View decor = home.getWindow().getDecorView();
        // The schedule is laid out at the default screen size before the calendar cell is found.
        ServerSession.onDefaultScreen(home);
        findDay(home.findViewById(R.id.calendarView), String.valueOf(tapped.getDayOfMonth())).performClick();
        ServerSession.waitFor(() -> {
            ServerSession.onDefaultScreen(home);
            return shown(decor, "Gutter check") != null && shown(decor, "Roof survey") != null;
        });
        View row = ((RecyclerView) home.findViewById(R.id.memberRecyclerView)).getChildAt(0);
        View[] texts = {row.findViewById(R.id.tvname), row.findViewById(R.id.tvtotaltask), shown(decor, "Gutter check"), shown(decor, "Roof survey")};
        // The team row shows the member's first name and the count of that day's visits.
        assertEquals("Dana 2 Visits", ((TextView) texts[0]).getText() + " " + ((TextView) texts[1]).getText());
        // The user scrolls the team row, then the later visit into view (the earlier one is an
        // hour above it), on the default screen, then on a 1080x1920 one.
        View frame = home.findViewById(R.id.schedulefragment);
        // The same checks run once at the default size and once with layOut.
        for (Runnable layOut : new Runnable[]{() -> ServerSession.onDefaultScreen(home), () -> ServerSession.layOut(home)}) {
            for (View text : texts) {
                layOut.run();
                // Asks the enclosing scroll views to bring the view's whole rectangle into view at
                // once, without animation, then lays out again before checking.
                text.requestRectangleOnScreen(new Rect(0, 0, text.getWidth(), text.getHeight()), true);
                layOut.run();
                assertTrue("not in view: " + text, within(text, frame));
            }
            // After the loop has scrolled to the later visit, the earlier visit must still be
            // inside the frame too.
            assertTrue(within(texts[2], frame));
            // The four texts are then checked apart from each other.
            ServerSession.assertApart(texts);
        }
    }

    /** Stores a job assigned to the account's user, with a scheduled visit on the date for each title, start and end. */
    private void storeVisits(Store.Account account, String date, String[]... visits) {
        JsonObject member = new JsonObject();
        // The team member's id is stored as a string holding the user's numeric id.
        member.addProperty("id", String.valueOf(account.userId));
        JsonArray team = new JsonArray();
        team.add(member);
        JsonObject job = new JsonObject();
        job.addProperty("title", "Roof repair");
        job.add("assigned_team_members", team);
        String jobId = server.store.insert("jobs", account, job).get("id").getAsString();
        // Each array holds a title, a start time and an end time, in that order.
        for (String[] times : visits) {
            JsonObject visit = new JsonObject();
            visit.addProperty("job_id", jobId);
            visit.addProperty("title", times[0]);
            visit.addProperty("schedule_date", date);
            visit.addProperty("is_any_time", "0");
            visit.addProperty("start_time", times[1]);
            visit.addProperty("end_time", times[2]);
            visit.addProperty("status", "Scheduled");
            server.store.insert("job_visits", account, visit);
        }
    }

    /** Whether the view lies wholly inside the frame, as laid out. */
    private static boolean within(View view, View frame) {
        // bounds returns left, top, right and bottom; a shared edge still counts as inside.
        int[] inner = ServerSession.bounds(view);
        int[] outer = ServerSession.bounds(frame);
        return inner[0] >= outer[0] && inner[1] >= outer[1] && inner[2] <= outer[2] && inner[3] <= outer[3];
    }

    /** The dates of the schedule loads sent after the first sent requests. */
    private List<String> loadedDates(int sent) {
        List<String> dates = new ArrayList<>();
        // A copy: the server adds requests while the list is read.
        List<StubServer.Request> received = new ArrayList<>(server.received);
        // Only requests at or after index sent are read, and only schedule loads add their date.
        for (StubServer.Request request : received.subList(sent, received.size())) {
            if (request.endpoint.equals("get-visit-calendar-data-live")) dates.add(request.param("date"));
        }
        return dates;
    }

    /** The day of the month in view (on screen, not a neighbouring page) that shows the number. */
    private static View findDay(View view, String number) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Day cells are CheckedTextViews. The on-screen x check skips the copy of the number on a
        // neighbouring month page that lies to the left or right of the screen.
        if (view instanceof CheckedTextView && view.isShown() && number.equals(((TextView) view).getText().toString())
                && at[0] >= 0 && at[0] < view.getRootView().getWidth()) return view;
        // Children are searched depth-first, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View day = findDay(((ViewGroup) view).getChildAt(i), number);
                if (day != null) return day;
            }
        }
        return null;
    }

    private HomeActivity openScheduleTab() {
        HomeActivity home = ServerSession.openHome();
        // A new account's dashboard asks for a review first; the user closes it, then picks the tab.
        ServerSession.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dashboard's first dialog is closed before the tab is picked, so it does not cover
        // the tab.
        ShadowDialog.getLatestDialog().dismiss();
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation_menu);
        tabs.setSelectedItemId(R.id.action_schedule);
        ServerSession.waitFor(() -> {
            ServerSession.layOut(home);
            // The tab is ready once the speed dial exists and at least one schedule request has
            // been received.
            return home.findViewById(R.id.speedDial) != null && ServerSession.received(server, "get-visit-calendar-data-live") != null;
        });
        return home;
    }

    private static void tapAction(SpeedDialView dial, int id) {
        // Only the dial's direct FabWithLabelView children are searched, matched by their action
        // item's id; the inner fab is clicked, not the label.
        for (int i = 0; i < dial.getChildCount(); i++) {
            View child = dial.getChildAt(i);
            if (child instanceof FabWithLabelView && ((FabWithLabelView) child).getSpeedDialActionItem().getId() == id) {
                ((FabWithLabelView) child).getFab().performClick();
                return;
            }
        }
        // A missing action fails the test at once instead of leaving it waiting.
        throw new AssertionError("no such quick-add action");
    }

    private static boolean shows(View view, String text) {
        return shown(view, text) != null;
    }

    /** The shown text view in the view that has the text, or null. */
    private static TextView shown(View view, String text) {
        // A text view matches only when it is shown and its whole text equals the given text; the
        // search is depth-first, returning the first match.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
