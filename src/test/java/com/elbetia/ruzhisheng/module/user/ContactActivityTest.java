package com.elbetia.ruzhisheng.module.user;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.ListAdapter;

import com.elbetia.ruzhisheng.ServerRule;
import com.elbetia.ruzhisheng.module.user.model.Contact;
import com.elbetia.ruzhisheng.module.user.model.Section;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

import standin.Backend;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** The phone's contacts: name, number and sort key (the name's pinyin). */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The rows assume the projection asks for exactly three columns, in the order name,
            // number, sort key; MatrixCursor.addRow throws if the row length differs from the
            // column count.
            MatrixCursor cursor = new MatrixCursor(projection);
            // The spaces and dash in this number are expected to be stripped before upload, since
            // the sent JSON must hold "13800000001".
            cursor.addRow(new Object[]{"张三", "138 0000-0001", "ZHANG 张 SAN 三"});
            cursor.addRow(new Object[]{"Amy", "13800000002", "Amy"});
            cursor.addRow(new Object[]{"李四", "13800000003", "LI 李 SI 四"});
            // A sort key that starts with a digit places this contact in the "#" section, which
            // comes after all the letters.
            cursor.addRow(new Object[]{"110", "110", "110"});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void listsContactsByLetterAndUploadFinishesTheContactsStep() {
        Backend.Account account = TestUsers.loggedIn(rule, 2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        // Registering under ContactsContract.AUTHORITY sends the activity's contacts queries to
        // the Contacts provider above.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        ContactActivity activity = Robolectric.setupActivity(ContactActivity.class);
        ListAdapter list = activity.getBinding().list.getAdapter();
        // 8 rows are four sections (A, L, Z, #), each followed by its single contact: A 0, Amy 1,
        // L 2, 李四 3, Z 4, 张三 5, # 6, 110 7.
        assertEquals(8, list.getCount());
        assertEquals("A", ((Section) list.getItem(0)).getTitle());
        assertEquals("Amy", ((Contact) list.getItem(1)).getName());
        assertEquals("L", ((Section) list.getItem(2)).getTitle());
        assertEquals("Z", ((Section) list.getItem(4)).getTitle());
        assertEquals("#", ((Section) list.getItem(6)).getTitle());
        assertEquals("110", ((Contact) list.getItem(7)).getName());

        StandInServer.Handler upload = rule.server.handlers.get("/api/saveContacts");
        AtomicReference<String> sent = new AtomicReference<>();
        // The wrapper records the uploaded contacts parameter and then hands the request to the
        // original handler, so the backend still updates the account.
        rule.server.handlers.put("/api/saveContacts", req -> {
            sent.set(req.get("contacts"));
            return upload.handle(req);
        });
        activity.getBinding().submit.performClick();
        ServerRule.waitFor(activity::isFinishing);
        assertEquals(2, account.addrCert);
        assertTrue(sent.get(), sent.get().contains("{\"name\":\"张三\",\"phone\":\"13800000001\"}"));
        // Splitting on "phone" gives one more piece than there are matches, as long as the text
        // doesn't end with it, so 4 means each of the four contacts was sent once.
        assertEquals(4, sent.get().split("phone").length - 1);
        assertEquals("通讯录提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
