/*
 * Robolectric tests for the older screens, each built through its full lifecycle from an explicit
 * intent. The tests check the views a screen inflates, the ACTION_VIEW links its controls start,
 * the image a contact link swaps on focus, and the rows and toast of the downloads list. The open
 * helper builds a screen. The clickAndReadLink helper clicks a view and reads back the next
 * activity the shadow recorded, so every link check follows the same click-then-read path.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The older version's screens, each opened by an explicit intent, and the controls they wire. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {
    /**
     * Only the extras of the given Intent are copied, so the Intent serves as a bag of extras and
     * may be null. setup() runs create, start, postCreate, resume and visible, so views are
     * inflated on return.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) intent.putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * getNextStartedActivity consumes the recorded intent, so repeated calls on one screen read
     * successive clicks in order. If the click starts nothing it returns null, and the test fails
     * on getAction.
     */
    private static String clickAndReadLink(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    @Test
    public void eachScreenOpensAndShowsItsViews() {
        assertNotNull(open(AboutActivity.class, null).findViewById(R.id.about_image_view));
        // Counts the children of the layout that holds the follow_facebook view.
        assertEquals(4, ((android.view.ViewGroup) open(ContactActivity.class, null)
                .findViewById(R.id.follow_facebook).getParent()).getChildCount());

        // The score and team extras are both strings. The same pair is reused in
        // linksOpenTheirPages.
        CadburyScoreActivity score = open(CadburyScoreActivity.class,
                new Intent().putExtra("score", "42").putExtra("team", "red"));
        assertEquals("42", ((TextView) score.findViewById(R.id.score_text)).getText().toString());

        // The info extra is passed as an int, not a string. Only the version text within the shown
        // message is checked.
        InfoTextViewActivity info = open(InfoTextViewActivity.class, new Intent().putExtra("info", 5));
        assertTrue(((TextView) info.findViewById(R.id.info_text_view)).getText().toString().contains("version 1.0.7.4"));

        DownloadsListView downloads = open(DownloadsListView.class, null);
        ListView list = downloads.getListView();
        // The downloads list is filled without any extras, and its adapter holds nine entries.
        assertEquals(9, list.getAdapter().getCount());
    }

    @Test
    public void linksOpenTheirPages() {
        assertEquals("http://arapp.example", clickAndReadLink(open(AboutActivity.class, null), R.id.about_image_view));

        ContactActivity contact = open(ContactActivity.class, null);
        assertEquals("http://twitter.com/exampleapp", clickAndReadLink(contact, R.id.follow_twitter));
        assertEquals("mailto:info@arapp.example", clickAndReadLink(contact, R.id.follow_email));
        assertEquals("http://arapp.example", clickAndReadLink(contact, R.id.follow_visit));
        assertTrue(clickAndReadLink(contact, R.id.follow_facebook).startsWith("http://www.facebook.com/"));

        CadburyScoreActivity score = open(CadburyScoreActivity.class,
                new Intent().putExtra("score", "42").putExtra("team", "red"));
        // The score and team extras reappear as query parameters at the end of the opened address,
        // score first.
        assertTrue(clickAndReadLink(score, R.id.cadbury_background_linear_layout).endsWith("?score=42&team=red"));
    }

    /** A contact link shows its focus image while focused, and its plain image again after. */
    @Test
    public void contactLinkSwapsItsImageOnFocus() {
        ContactActivity contact = open(ContactActivity.class, null);
        ImageView email = contact.findViewById(R.id.follow_email);
        // Calls the focus listener directly instead of moving focus, so the view does not have to
        // take focus under Robolectric.
        email.getOnFocusChangeListener().onFocusChange(email, true);
        Drawable focused = email.getDrawable();
        email.getOnFocusChangeListener().onFocusChange(email, false);

        // The shadow bitmap records the resource it was decoded from. This is how the focused and
        // plain images are told apart.
        assertEquals(R.drawable.renlano_follow_email_focus, shadowOf(((BitmapDrawable) focused).getBitmap()).getCreatedFromResId());
        assertEquals(R.drawable.renlano_follow_email, shadowOf(((BitmapDrawable) email.getDrawable()).getBitmap()).getCreatedFromResId());
    }

    @Test
    public void downloadRowShowsItsItemAndTellsWhichWasChosen() {
        DownloadsListView downloads = open(DownloadsListView.class, null);
        ListView list = downloads.getListView();
        // Builds the row at position 1, the second entry, with no recycled view. text1 holds the
        // item's full name and text3 a shorter label.
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("Orbit interaction", ((TextView) row.findViewById(R.id.text1)).getText().toString());
        assertEquals("Orbit", ((TextView) row.findViewById(R.id.text3)).getText().toString());

        // Goes through the list's item click listener, which is what shows the toast.
        shadowOf(list).performItemClick(1);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have chosen the download item:"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("name=Orbit interaction"));
    }
}
