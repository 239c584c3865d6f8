/*
 * Robolectric tests for the home screen's lens selector and camera toggles on a scanning session.
 * Each test opens the selector from its button, picks a row and checks three things: the button's
 * text, the lens saved in the persistent repository, and whether the selector fragment is still
 * visible. Network loss is faked by setConnected before a pick, which makes the load fail and
 * brings up a dialog whose positive button retries and whose negative button falls back. Two tests
 * point the standin.lensIndex system property at a file named missing-lens-index.json, and the
 * @After method clears it again.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.renlano.ar.android.activities.RenlanoMainActivity;
import com.renlano.ar.android.sdk.Renlano;
import com.renlano.ar.android.sdk.internal.CameraDirection;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;

import app.lens.cache.LensRepositories;
import app.ui.menu.lens.LensSelectorFragment;

/** The lens top bar: the selector lists the lens index, a picked lens loads, its failure dialog. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.class)
public class LensSelectorTest {
    /**
     * System properties live for the whole JVM, not one test, so clearing the lens index property
     * here keeps later tests on the default index.
     */
    @After
    public void defaultLensIndex() {
        System.clearProperty("standin.lensIndex");
    }

    @Test
    public void pickedLensLoadsAndSelectorCloses() {
        RenlanoMainActivity activity = ArSession.startScanning();
        Button selector = activity.findViewById(R.id.bt_home_lens_selector);
        // Before any lens is picked the button shows this generic label rather than a lens title.
        assertEquals("Change lens", selector.getText().toString());

        RecyclerView list = openSelector(activity);
        // The default lens index yields exactly three entries.
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is the lens titled "Faces" with address lens/faces, as the next assertions show.
        pick(list, 1);

        assertNull(selectorShown(activity));
        assertEquals("Faces", selector.getText().toString());
        assertEquals("lens/faces", LensRepositories.INSTANCE.persistentRepository.retrieve().getBlippAddress());
        // A successful pick leaves nothing in the temporary repository; the lens is kept only in
        // the persistent one.
        assertTrue(LensRepositories.INSTANCE.temporaryRepository.isEmpty());
    }

    @Test
    public void backClosesSelector() {
        RenlanoMainActivity activity = ArSession.startScanning();
        openSelector(activity);

        // Back must close just the selector: the activity keeps running and no lens has been
        // saved.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(selectorShown(activity));
        assertFalse(activity.isFinishing());
        assertTrue(LensRepositories.INSTANCE.persistentRepository.isEmpty());
    }

    @Test
    public void flashAndCameraTogglesReachTheCamera() {
        // DeviceCamera is registered as a shadow through @Config; install() is called before the
        // session starts so the activity's camera goes through it.
        DeviceCamera.install();
        RenlanoMainActivity activity = ArSession.startScanning();
        // The engine runs the camera while the camera view shows.
        Renlano.getSDK().getCamera().start();
        activity.findViewById(R.id.iv_home_toggle_flash).performClick();
        // The toggle's selected state mirrors the torch, which the SDK camera reports as on.
        assertTrue(activity.findViewById(R.id.iv_home_toggle_flash).isSelected());
        assertTrue(Renlano.getSDK().getCamera().isTorchOn());

        // Each click flips the direction: the first goes to Front, the second back to Back, with
        // the selected state following.
        activity.findViewById(R.id.iv_home_toggle_camera).performClick();
        assertTrue(activity.findViewById(R.id.iv_home_toggle_camera).isSelected());
        assertEquals(CameraDirection.Front, Renlano.getSDK().getCamera().getDirection());
        activity.findViewById(R.id.iv_home_toggle_camera).performClick();
        assertFalse(activity.findViewById(R.id.iv_home_toggle_camera).isSelected());
        assertEquals(CameraDirection.Back, Renlano.getSDK().getCamera().getDirection());
    }

    @Test
    public void failedLensLoadOffersTryAgain() {
        RenlanoMainActivity activity = ArSession.startScanning();
        // Going offline before the pick makes the lens load fail instead of succeed.
        setConnected(false);
        pick(openSelector(activity), 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The selector still closes on a failed pick, and nothing is persisted.
        assertNull(selectorShown(activity));
        assertTrue(LensRepositories.INSTANCE.persistentRepository.isEmpty());

        setConnected(true);
        // Reconnecting first means the positive button's retry loads the same lens successfully.
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Faces", ((Button) activity.findViewById(R.id.bt_home_lens_selector)).getText().toString());
        assertEquals("lens/faces", LensRepositories.INSTANCE.persistentRepository.retrieve().getBlippAddress());
    }

    @Test
    public void cancelFallsBackToLastGoodLensElseDefaultScanning() {
        RenlanoMainActivity activity = ArSession.startScanning();
        Button selector = activity.findViewById(R.id.bt_home_lens_selector);
        // Row 0 ("Explore") is loaded while online and becomes the last good lens.
        pick(openSelector(activity), 0);
        setConnected(false);
        pick(openSelector(activity), 1);
        setConnected(true);
        // Cancelling the failed "Faces" load falls back to "Explore", which loads again since the
        // network is back.
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Explore", selector.getText().toString());
        assertEquals("lens/explore", LensRepositories.INSTANCE.persistentRepository.retrieve().getBlippAddress());

        // The last good lens itself fails: nothing to fall back to, the app scans by default.
        setConnected(false);
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        pick(openSelector(activity), 0);
        // Here the lens that failed is the last good one, so the cancel resets the button label,
        // empties the repository and leaves the SDK detecting.
        click((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Change lens", selector.getText().toString());
        assertTrue(LensRepositories.INSTANCE.persistentRepository.isEmpty());
        assertTrue(Renlano.getSDK().isDetecting());
    }

    @Test
    public void missingLensIndexShowsNoConnection() {
        // The property names a lens index file the test expects to be missing; the app should then
        // report no connection.
        System.setProperty("standin.lensIndex", "missing-lens-index.json");
        RenlanoMainActivity activity = ArSession.start();
        // Three seconds of looper time let the app's delayed work post the snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        TextView message = activity.findViewById(R.id.snackbar_text);
        assertNotNull(message);
        assertEquals(activity.getString(R.string.SCAN_noConnection), message.getText().toString());
    }

    /** Without a lens index there is no lens to change to: the lens button is hidden. */
    @Test
    public void noLensIndexHidesTheLensButton() {
        System.setProperty("standin.lensIndex", "missing-lens-index.json");
        RenlanoMainActivity activity = ArSession.startScanning();
        View selector = activity.findViewById(R.id.bt_home_lens_selector);
        // INVISIBLE rather than GONE keeps the button's place in the layout, so the real tap below
        // lands where it was and must not open the selector.
        assertEquals(View.INVISIBLE, selector.getVisibility());

        MenuScreens.tapAt(selector);
        assertNull(selectorShown(activity));
    }

    /**
     * Clicks the lens button, then advances the looper a second so the fragment transaction
     * settles. It fails the test if no selector is visible and otherwise returns the selector's
     * lens list.
     */
    static RecyclerView openSelector(RenlanoMainActivity activity) {
        activity.findViewById(R.id.bt_home_lens_selector).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LensSelectorFragment fragment = selectorShown(activity);
        assertNotNull(fragment);
        return fragment.getView().findViewById(R.id.ryv_list_lens);
    }

    /**
     * getChildAt counts laid-out child views, not adapter positions; that matches here because the
     * few rows are all on screen. Idling afterwards runs the work the pick posted.
     */
    static void pick(RecyclerView list, int index) {
        list.getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The button is chosen by a DialogInterface.BUTTON_* constant, and idling lets the dialog's
     * handler finish before assertions.
     */
    static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches the UI fragment's child fragments for a visible LensSelectorFragment and returns
     * null when none is shown, which callers use to check that the selector closed.
     */
    static LensSelectorFragment selectorShown(RenlanoMainActivity activity) {
        for (Fragment f : activity.uiFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof LensSelectorFragment && f.isVisible()) return (LensSelectorFragment) f;
        }
        return null;
    }

    static void setConnected(boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The same state name picks the matching DetailedState, so CONNECTED gives
        // DetailedState.CONNECTED and DISCONNECTED gives DetailedState.DISCONNECTED.
        NetworkInfo.State state = connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED;
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.valueOf(state.name()), ConnectivityManager.TYPE_WIFI, 0, true, state));
        // Replacing the network info alone notifies nobody; the broadcast tells registered
        // receivers that connectivity changed.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
