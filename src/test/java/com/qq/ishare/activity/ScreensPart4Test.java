/*
 * Drives the friends pane and its circle screens under Robolectric against the seeded in-process
 * server, checking both the UI and the server's friends, requests and circles tables, read by
 * reflection. friendsPane is the entry point: it clears app data, drains old started intents, logs
 * in and slides to the pane, so each call is a fresh sign-in and one test can switch accounts.
 * Screens reached from the pane are opened from the Intent the app started and handed back with
 * returnTo, so the screen that started them receives the result and reloads. Friendship on the
 * server is checked one direction at a time.
 */
package com.qq.ishare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.qq.ishare.IShareApplication;
import com.qq.ishare.R;
import com.qq.ishare.adapter.FriendInfoData;
import com.qq.ishare.component.GroupLogoButton;
import com.qq.ishare.component.TitleButton;
import com.qq.ishare.manager.InitManager;
import com.qq.ishare.model.IShareCircleInfo;
import com.qq.ishare.model.IShareUserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Friends and circles: the friends pane, finding and adding friends, contact groups, removing and reporting, circles. */
public class ScreensPart4Test extends AppHost {
    /** Each test starts from the seed state. */
    @Before
    public void freshState() throws Exception {
        // Runs before every test, so friendships, requests and circles never carry over from one
        // test to the next.
        seedState();
    }

    private static <T extends Activity> T started(Class<T> screen) throws Exception {
        // Opens the next screen of this class that the app has started, using the app's own
        // Intent.
        return open(screen, awaitStarted(screen));
    }

    /** Logs in, on a fresh process's data, and slides home aside to the friends pane, the main shell's right screen. */
    private static MyFriendsActivity friendsPane(String account, String password) throws Exception {
        // Clearing the stored data first makes each call act like a new process, so a second call
        // can sign in as another account within the same test.
        new InitManager().clearAll();
        // Drains every queued Intent, so that the awaitStarted calls that follow see only the
        // screens this login starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens asked for before this login
        }
        typeLogin(start(), account, password);
        MainActivity main = started(MainActivity.class);
        slideHome(main, -250);
        MyFriendsActivity pane = (MyFriendsActivity) main.getLocalActivityManager().getActivity("myfriend");
        // Both lists must be loaded before tests read friendList or look for circle logos.
        await(() -> pane.friendsLoaded && pane.circlesLoaded);
        dismissGuide(pane.findViewById(R.id.my_friends_guide));
        return pane;
    }

    /** A table of the stand-in's state. */
    private Object state(String name) throws Exception {
        // Reads one named table from the server's private state object.
        return field(field(server, "state"), name);
    }

    private boolean serverFriends(long a, long b) throws Exception {
        // friends maps a user id to that user's set of friends, and a user without an entry has
        // none, hence the null check. Only the a→b direction is tested.
        Collection<?> set = (Collection<?>) ((Map<?, ?>) state("friends")).get(a);
        return set != null && set.contains(b);
    }

    private static List<String> names(MyFriendsActivity pane) {
        // Names come from the pane's model list, not from the drawn rows, so rows that are
        // scrolled out of view still count.
        List<String> names = new ArrayList<String>();
        for (FriendInfoData.NormalFriendInfo f : pane.friendList) {
            names.add(f.getUser().nick);
        }
        return names;
    }

    private static void confirm() {
        // Taps the positive button of whichever AlertDialog opened last.
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void friendsListShowsNicknamesAndAvatarsAndOpensAProfile() throws Exception {
        MyFriendsActivity pane = friendsPane("200001", "alice123");
        assertTrue(names(pane).contains("Bob") && names(pane).contains("Dave"));
        ListView list = (ListView) pane.findViewById(R.id.my_friends_list);
        IShareUserInfo bob = pane.friendList.get(names(pane).indexOf("Bob")).getUser();
        // Waits until the adapter gives a non-empty bitmap for this user's picture; isEmptyResult
        // tells the empty result apart from a loaded bitmap.
        await(() -> !pane.friendAdapter.isEmptyResult(pane.friendAdapter.loadBitmap(bob.pic, (byte) 1, 101)));
        View row = row(list, "Bob");
        Bitmap shown = ((BitmapDrawable) ((ImageView) row.findViewById(R.id.myfriend_head_image)).getDrawable()).getBitmap();
        // The image must be non-null and must not be the cache's default bitmap, which shows the
        // avatar itself was drawn.
        assertTrue(shown != null && shown != IShareApplication.getInstance().getImageCacheManager().getDefaultBitmap());

        // A plain tap on the same divider opens the profile, with the user passed in the extra
        // named userinfo.
        tap(row.findViewById(R.id.friend_divider));
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ProfileMainActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(bob.uuid, ((IShareUserInfo) profile.getSerializableExtra("userinfo")).uuid);
    }

    @Test
    public void findAUserSendARequestThatIsAcceptedAndIgnoreAnother() throws Exception {
        MyFriendsActivity carol = friendsPane("200003", "carol123");
        tap(carol.findViewById(R.id.my_friends_add_friend));
        AddFriendsActivity find = started(AddFriendsActivity.class);
        find.searchEdit.setText("");
        // Setting empty text must leave searchSeq at 0.
        assertEquals(0, find.searchSeq);
        // typed text narrows the box beside 取消, which empties and widens it again and clears the found user away
        int wide = find.searchContainer.getWidth();
        find.searchEdit.setText("200005");
        await(() -> row(find.listView, "Erin"));
        tap(find.findViewById(R.id.add_friends_search_button));
        assertEquals("", find.searchEdit.getText().toString());
        assertEquals(wide, find.searchContainer.getWidth());
        assertEquals(null, row(find.listView, "Erin"));

        find.searchEdit.setText("200001");
        await(() -> row(find.listView, "Alice"));
        // The partial text "ali" must also find the same user.
        find.searchEdit.setText("ali");
        View alice = await(() -> row(find.listView, "Alice"));
        // On a row for someone who is not yet a friend, the view with the ignore id is the one
        // that sends the request, as the server check below shows.
        tap(alice.findViewById(R.id.fri_findlist_btn_ignore));
        // requests is keyed by the receiving user's id and holds the ids of the senders.
        await(() -> ((Collection<?>) ((Map<?, ?>) state("requests")).get(20001L)).contains(20003L));

        MyFriendsActivity pane = friendsPane("200001", "alice123");
        tap(pane.findViewById(R.id.my_friends_add_friend));
        Intent toRequests = awaitStarted(AddFriendsActivity.class);
        AddFriendsActivity requests = open(AddFriendsActivity.class, toRequests);
        // Accepting must remove the row and create the friendship on the server.
        tap(await(() -> row(requests.listView, "Carol")).findViewById(R.id.fri_findlist_btn_add));
        await(() -> row(requests.listView, "Carol") == null);
        assertTrue(serverFriends(20001, 20003));
        tap(row(requests.listView, "Erin").findViewById(R.id.fri_findlist_btn_ignore));
        await(() -> row(requests.listView, "Erin") == null);
        // Ignoring must drop the request and must not create a friendship.
        assertFalse(((Collection<?>) ((Map<?, ?>) state("requests")).get(20001L)).contains(20005L) || serverFriends(20001, 20005));

        back(requests);
        // Handing the screen back lets the pane reload and list the new friend.
        returnTo(pane, toRequests, requests);
        await(() -> names(pane).contains("Carol"));
        // A fresh sign-in as 200003 checks the friendship from the other side.
        assertTrue(names(friendsPane("200003", "carol123")).contains("Alice"));
    }

    @Test
    public void contactGroupsShowMembersByStateAndAddSeveral() throws Exception {
        MyFriendsActivity pane = friendsPane("200001", "alice123");
        tap(pane.findViewById(R.id.my_friends_add_friend));
        Intent toFind = awaitStarted(AddFriendsActivity.class);
        AddFriendsActivity find = open(AddFriendsActivity.class, toFind);
        await(() -> find.friendList.size() > 1);
        tapLabel(find.getWindow().getDecorView(), "从群添加好友");
        AddQQGroupActivity groups = started(AddQQGroupActivity.class);
        ListView groupList = (ListView) groups.findViewById(R.id.contacts_qq_group_listview);
        // Tapping the group's name area opens its member list.
        tap(await(() -> row(groupList, "Classmates")).findViewById(R.id.fri_group_cell_name_layout));
        AddMultiFriendsActivity members = started(AddMultiFriendsActivity.class);
        View carol = await(() -> row(members.listView, "Carol"));
        View erin = row(members.listView, "Erin");
        // Carol is no friend yet (an add button); Erin has asked Alice (accept and ignore buttons).
        assertEquals(View.GONE, carol.findViewById(R.id.fri_findlist_btn_add).getVisibility());
        assertEquals(View.VISIBLE, erin.findViewById(R.id.fri_findlist_btn_add).getVisibility());

        // Both taps must end in friendships on the server, and the Carol row needs no separate
        // accept.
        tap(carol.findViewById(R.id.fri_findlist_btn_ignore));
        tap(erin.findViewById(R.id.fri_findlist_btn_add));
        await(() -> serverFriends(20001, 20003) && serverFriends(20001, 20005));
        // Both rows move to the added group.
        await(() -> added(row(members.listView, "Carol")) && added(row(members.listView, "Erin")));
        back(members);
        back(groups);
        back(find);
        returnTo(pane, toFind, find);
        await(() -> names(pane).contains("Carol") && names(pane).contains("Erin"));
    }

    private static boolean added(View row) {
        TextView status = (TextView) row.findViewById(R.id.fri_findlist_tv_has_added);
        // A row counts as added only when its status label is visible and reads 已添加.
        return status.getVisibility() == View.VISIBLE && "已添加".equals(status.getText().toString());
    }

    @Test
    public void reportAUserAndRemoveAFriendAfterConfirming() throws Exception {
        MyFriendsActivity pane = friendsPane("200001", "alice123");
        ListView list = (ListView) pane.findViewById(R.id.my_friends_list);
        // A long press on the row's divider opens friendDialog. The entry with id
        // view_friend_profile, followed by confirm, is what reports the user, as the toast check
        // shows.
        press(await(() -> row(list, "Dave")).findViewById(R.id.friend_divider));
        tap(pane.friendDialog.findViewById(R.id.view_friend_profile));
        confirm();
        await(() -> pane.getString(R.string.report_success).equals(customToastText()));

        press(row(list, "Bob").findViewById(R.id.friend_divider));
        tap(pane.friendDialog.findViewById(R.id.remove_friend));
        confirm();
        await(() -> !names(pane).contains("Bob"));
        // Removal must clear the friendship in both directions on the server.
        assertFalse(serverFriends(20001, 20002) || serverFriends(20002, 20001));
        // the last friend goes too
        press(row(list, "Dave").findViewById(R.id.friend_divider));
        tap(pane.friendDialog.findViewById(R.id.remove_friend));
        confirm();
        // Removing the last friend must leave the list empty.
        await(() -> names(pane).isEmpty());
        // Signing in as 200002 checks the removal from the other account's side.
        assertFalse(names(friendsPane("200002", "bob123")).contains("Alice"));
    }

    /** Ticks the member row showing this nickname in the member picker. */
    private static void tick(CircleAddOrDelMemberActivity pick, String nick) throws Exception {
        // Tapping a member row toggles its tick.
        tap(await(() -> row((ListView) pick.findViewById(R.id.CircleAddOrDelListView), nick)));
    }

    private List<?> serverMembers(IShareCircleInfo circle) throws Exception {
        // The circles map is keyed by int, so the model's id is cast to int; a key of a different
        // boxed type would find no entry.
        return (List<?>) field(((Map<?, ?>) state("circles")).get((int) circle.id), "members");
    }

    @Test
    public void createRenameEditAndDeleteACircle() throws Exception {
        MyFriendsActivity pane = friendsPane("200002", "bob123"); // no circle yet
        // The same map object is read again at the end of the test, so later changes to it are
        // seen without fetching it again.
        Map<?, ?> circles = (Map<?, ?>) state("circles");
        tap(pane.findViewById(R.id.my_friends_create_circle));
        Intent toCreate = awaitStarted(CreateCircleActivity.class);
        CreateCircleActivity create = open(CreateCircleActivity.class, toCreate);
        TitleButton title = (TitleButton) create.findViewById(R.id.create_circle_title_btn);
        tap(title.getRightButton());
        // Confirming without a name must give this toast instead of opening the picker.
        assertEquals("请输入圈子名!", customToastText());
        ((EditText) create.findViewById(R.id.create_circle_name_edittext)).setText("Work");
        tap(title.getRightButton());
        CircleAddOrDelMemberActivity pick = started(CircleAddOrDelMemberActivity.class);
        // The picker must list two candidates before anyone is ticked.
        await(() -> pick.members.size() == 2);
        tick(pick, "Alice");
        tap(pick.findViewById(R.id.CircleConfirm));
        await(() -> pick.isFinishing());

        returnTo(pane, toCreate, create); // closed as the member picker opened
        GroupLogoButton logo = await(() -> circleLogo(pane, "Work"));
        IShareCircleInfo work = (IShareCircleInfo) logo.getTag();
        // One ticked member gives exactly one member on the server.
        assertEquals(1, serverMembers(work).size());
        tap(logo);
        Intent toManager = awaitStarted(CircleManagerActivity.class);
        CircleManagerActivity manager = open(CircleManagerActivity.class, toManager);
        await(() -> manager.memberList.size() == 1);

        tap(manager.findViewById(R.id.add_member));
        Intent toAdd = awaitStarted(CircleAddOrDelMemberActivity.class);
        CircleAddOrDelMemberActivity add = open(CircleAddOrDelMemberActivity.class, toAdd);
        await(() -> row((ListView) add.findViewById(R.id.CircleAddOrDelListView), "Carol"));
        // Tapping CircleCancel and then CircleConfirm on the add screen must leave the circle with
        // two members on the server.
        tap(add.findViewById(R.id.CircleCancel));
        tap(add.findViewById(R.id.CircleConfirm));
        await(() -> add.isFinishing());
        assertEquals(2, serverMembers(work).size());
        returnTo(manager, toAdd, add);
        await(() -> manager.memberList.size() == 2);

        // The title bar's right button opens the menu holding the rename and delete entries, so it
        // is tapped again before each entry is used.
        View menu = ((TitleButton) manager.findViewById(R.id.circle_manage_title_btn)).getRightButton();
        tap(menu);
        tap(manager.findViewById(R.id.rename_circle));
        Intent toRename = awaitStarted(ChangeCircleNameActivity.class);
        ChangeCircleNameActivity rename = open(ChangeCircleNameActivity.class, toRename);
        rename.nameEditText.setText("Job");
        tap(((TitleButton) rename.findViewById(R.id.changeCircleTitle)).getRightButton());
        await(() -> rename.isFinishing());
        // The rename must reach the server's circle record under the same id.
        assertEquals("Job", field(circles.get((int) work.id), "name"));
        returnTo(manager, toRename, rename);

        tap(menu);
        tap(manager.findViewById(R.id.delete_member));
        Intent toDrop = awaitStarted(CircleAddOrDelMemberActivity.class);
        CircleAddOrDelMemberActivity drop = open(CircleAddOrDelMemberActivity.class, toDrop);
        tick(drop, "Carol");
        tap(drop.findViewById(R.id.CircleConfirm));
        // Dropping a member asks for confirmation in the screen's own dialog.
        tap(drop.alertDialog.findViewById(R.id.positiveButton));
        await(() -> drop.isFinishing());
        assertEquals(1, serverMembers(work).size());
        returnTo(manager, toDrop, drop);
        await(() -> manager.memberList.size() == 1);
        back(manager);
        returnTo(pane, toManager, manager);
        // A long press on the renamed logo opens circleDialog; dialog_friend_lower followed by
        // confirm deletes the circle.
        press(await(() -> circleLogo(pane, "Job")));
        tap(pane.circleDialog.findViewById(R.id.dialog_friend_lower));
        confirm();
        // Done only when both the logo and the server's entry are gone.
        await(() -> circleLogo(pane, "Job") == null && !circles.containsKey((int) work.id));
    }

    private static GroupLogoButton circleLogo(MyFriendsActivity pane, String name) {
        ArrayList<View> found = new ArrayList<View>();
        // Finds the circle's name label inside the circle pages. The logo button is child 0 of
        // that label's parent, and null is returned when no label matches.
        pane.findViewById(R.id.my_friends_circle_pages).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : (GroupLogoButton) ((android.view.ViewGroup) found.get(0).getParent()).getChildAt(0);
    }
}
