/*
 * Tests the bridge between the engine and an on-screen text field under Robolectric. Each test
 * starts the app through ArSession, takes the keyboard handler the app registered with the SDK
 * callbacks shadow, drives it as the engine would, and reads back the commands the AppSupport
 * shadow recorded. Calls that post work to the main looper need the looper idled before their
 * effects show, while text appended to the field is reported at once.
 */
package com.renlano.ar.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renlano.ar.android.activities.RenlanoMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.bridge.EditTextKeyboardHandler;
import standin.engine.ShadowAppSupportJNI;
import standin.engine.ShadowSdkCallbacksJNI;

/** A blipp's keyboard: the engine opens, fills and closes it, and every edit goes back to the engine. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {
    @Test
    public void engineKeyboardOpensTakesEditsAndCloses() {
        RenlanoMainActivity activity = ArSession.startBehindLicenceCheck();
        // The handler is the one the app registered at start; the cast throws and fails the test
        // if another handler type was registered.
        EditTextKeyboardHandler keyboard = (EditTextKeyboardHandler) ShadowSdkCallbacksJNI.keyboardHandler;
        EditText field = keyboard.textRef.get();
        InputMethodManager input = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // Arguments are the field id, its starting text and the keyboard kind; "email" must give
        // the email-address input type checked below.
        keyboard.openKeyboard("name-field", "Ada", "email");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ada", field.getText().toString());
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, field.getInputType());
        assertTrue(shadowOf(input).isSoftInputVisible());
        assertTrue(ShadowAppSupportJNI.commands.contains("name-field keyboardOpen"));

        // No looper idle here: the change command must be recorded at once, with the id and the
        // full text in quotes.
        field.append(" L");
        assertTrue(ShadowAppSupportJNI.commands.contains("name-field keyboardChange \"Ada L\""));

        // Text set by the engine is still echoed back as a keyboardChange, so the engine hears its
        // own update.
        keyboard.setKeyboardText("Grace");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Grace", field.getText().toString());
        assertTrue(ShadowAppSupportJNI.commands.contains("name-field keyboardChange \"Grace\""));

        keyboard.closeKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(input).isSoftInputVisible());
        assertTrue(ShadowAppSupportJNI.commands.contains("name-field keyboardClose"));
    }

    @Test
    public void doneOnTheKeyboardClosesIt() {
        ArSession.startBehindLicenceCheck();
        EditTextKeyboardHandler keyboard = (EditTextKeyboardHandler) ShadowSdkCallbacksJNI.keyboardHandler;
        keyboard.openKeyboard("note", "", "text");
        shadowOf(Looper.getMainLooper()).idle();

        // Done comes from the soft keyboard's action, not from the engine, and must still produce
        // the close command.
        keyboard.textRef.get().onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(ShadowAppSupportJNI.commands.contains("note keyboardClose"));
    }

    @Test
    public void keyboardWhoseFieldIsCollectedOpensNothing() {
        ArSession.startBehindLicenceCheck();
        EditTextKeyboardHandler keyboard = (EditTextKeyboardHandler) ShadowSdkCallbacksJNI.keyboardHandler;
        // As the garbage collector does once the field's screen is gone.
        keyboard.textRef.clear();

        keyboard.openKeyboard("gone", "", "text");
        shadowOf(Looper.getMainLooper()).idle();
        // With the weak reference cleared, the open request is dropped and the engine is never
        // told a keyboard opened.
        assertFalse(ShadowAppSupportJNI.commands.contains("gone keyboardOpen"));
    }

    @Test
    public void eachEditGoesToTheEngineOnceWhateverTheKeyboardsOpened() {
        ArSession.startBehindLicenceCheck();
        EditTextKeyboardHandler keyboard = (EditTextKeyboardHandler) ShadowSdkCallbacksJNI.keyboardHandler;
        for (String id : new String[] {"first", "second", "third"}) {
            keyboard.openKeyboard(id, "", "text");
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cleared so that only commands caused by the single append below are left.
        ShadowAppSupportJNI.commands.clear();

        keyboard.textRef.get().append("x");
        // Three opens must leave one listener on the field, reporting under the last id; three
        // entries would mean each open added another watcher.
        assertEquals(Collections.singletonList("third keyboardChange \"x\""), ShadowAppSupportJNI.commands);
    }
}
