/*
 * Onboarding screen that plays a looping video, shows a pulsing action button and a notice line
 * with terms, privacy and cookies links. It owns the presenter, the PermissionGate model and the
 * step logger, and hosts the permission plugin that PermissionAuthorizerPlugin calls back into
 * through authorizationFor. The listener and span classes reach its fields through static
 * accessors, and DialogHolder keeps the one dialog on screen. The presenter gets its view
 * reference in onCreateView, and onResume restores state only when no permission request is
 * outstanding.
 */
package app.onboarding.permission;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageButton;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.renlano.ar.android.RenlanoApplication;
import com.renlano.ar.android.R;
import com.renlano.ar.android.sdk.PermissionsAuthorizerBase;
import com.renlano.ar.android.sdk.core.patterns.plugins.CompositeFragment;
import com.renlano.ar.android.sdk.plugins.LifecycleLoggerPlugin;
import com.renlano.ar.android.sdk.ui.ModalHtmlActivity;

import renlano.services.PlayServicesHelper;

public class OnboardingFragment extends CompositeFragment implements OnboardingView, PermissionHost {

    public static final String TAG = "OnboardingFragment";

    public AppCompatImageButton actionButton;
    public TextureView videoView;
    public MediaPlayer mediaPlayer;
    /**
     * Created with the fragment, so listeners never see a null holder; dismissDialog resets it
     * rather than replacing it.
     */
    public DialogHolder dialogs = new DialogHolder();

    public OnboardingPresenter presenter;
    public PermissionGate model;
    public PermissionAuthorizerPlugin permissionPlugin;
    public StepLogger stepLogger;

    /**
     * Static accessors for the listener and span classes, which hold only the fragment and read
     * its fields through these.
     */
    public static MediaPlayer getMediaPlayer(OnboardingFragment fragment) {
        return fragment.mediaPlayer;
    }

    public static TextureView getVideoView(OnboardingFragment fragment) {
        return fragment.videoView;
    }

    public static DialogHolder getDialogs(OnboardingFragment fragment) {
        return fragment.dialogs;
    }

    public static OnboardingPresenter getPresenter(OnboardingFragment fragment) {
        return fragment.presenter;
    }

    public static StepLogger getStepLogger(OnboardingFragment fragment) {
        return fragment.stepLogger;
    }

    public static void launchAppDetails(OnboardingFragment fragment) {
        fragment.openAppDetails();
    }

    /**
     * Returns the player it stored, which may be null when MediaPlayer.create fails.
     */
    public static MediaPlayer setMediaPlayer(OnboardingFragment fragment, MediaPlayer mediaPlayer) {
        fragment.mediaPlayer = mediaPlayer;
        return mediaPlayer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on permissionPlugin already being set by onLoadPlugins, since the model and
        // presenter are both built with it.
        model = new PermissionGate(getContext(), permissionPlugin);
        presenter = new OnboardingPresenter(model, new PlayServicesHelper(getActivity()), permissionPlugin);
        stepLogger = new StepLogger(presenter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_onboarding, container, false);
        videoView = v.findViewById(R.id.onboarding_video);
        actionButton = v.findViewById(R.id.bt_action);
        TextView notice = v.findViewById(R.id.tv_notice);

        // The pulse animation starts as soon as the view is built and runs on the action button
        // alone.
        Animation pulse = AnimationUtils.loadAnimation(getContext(), R.anim.continue_btn_pulse);
        actionButton.startAnimation(pulse);

        TextView termsAndConditionsTextView = v.findViewById(R.id.tv_notice);
        String termsString = getString(R.string.ONB_TERMSANDCONDITIONS);
        String privacyString = getString(R.string.NAV_Privacy);
        String cookiesString = getString(R.string.ONB_COOKIENOTICE);

        // Each span covers the text just appended, from length minus that text's length to length.
        // With "Terms", "Privacy" and "Cookies" the spans are 0–5, 7–14 and 17–24, with ", " and "
        // & " left unlinked.
        SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
        ssBuilder.append(termsString);
        ssBuilder.setSpan(new TermsSpan(this), ssBuilder.length() - termsString.length(), ssBuilder.length(), 0);
        ssBuilder.append(", ");
        ssBuilder.append(privacyString);
        ssBuilder.setSpan(new PrivacySpan(this), ssBuilder.length() - privacyString.length(), ssBuilder.length(), 0);
        ssBuilder.append(" & ");
        ssBuilder.append(cookiesString);
        ssBuilder.setSpan(new CookiesSpan(this), ssBuilder.length() - cookiesString.length(), ssBuilder.length(), 0);

        // LinkMovementMethod is what routes taps on the text to the ClickableSpan handlers;
        // without it the spans do not react.
        termsAndConditionsTextView.setMovementMethod(LinkMovementMethod.getInstance());
        termsAndConditionsTextView.setText(ssBuilder, TextView.BufferType.SPANNABLE);

        // Builds an android.resource URI from the package name and the raw resource id of the
        // onboarding video, which VideoSurfaceListener opens once the surface exists.
        String videoUrl = "android.resource://" + getContext().getPackageName() + "/" + R.raw.onboarding2;

        videoView.setSurfaceTextureListener(new VideoSurfaceListener(this, videoUrl));

        // The presenter has no view until the layout exists, so events it handles before this
        // point have no view to update.
        presenter.mFragmentOnboardingView = this;

        return v;
    }

    @Override
    public void onLoadPlugins() {
        // Registers the lifecycle logger and the permission plugin; permissionPlugin is kept in a
        // field because onCreate, onResume and authorizationFor's callers need it.
        addPlugin(new LifecycleLoggerPlugin(this));
        permissionPlugin = new PermissionAuthorizerPlugin(this, getContext());
        addPlugin(permissionPlugin);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While a permission request is outstanding the restore is skipped, so the plugin's result
        // handling decides the next step instead of RESTORE_STATE.
        if (!permissionPlugin.authorizationState.waiting) {
            presenter.handleAction(OnboardingPresenter.OnboardingEvent.RESTORE_STATE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any dialog on screen is closed and the holder reset whenever the screen pauses.
        dialogs.dismissDialog();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public final void openAppDetails() {
        Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        i.setData(Uri.fromParts("package", RenlanoApplication.instance.getPackageName(), null));
        // The settings screen is started in its own task; the data URI names this app's package so
        // the details page is for this app.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getActivity().startActivity(i);
    }

    /**
     * Builds a fresh authorization callback from the presenter for camera or location; NONE and
     * any other value give null, so callers pass only those two types.
     */
    public PermissionsAuthorizerBase.PermissionAuthorization authorizationFor(RequestType requestType) {
        switch (requestType) {
            case REQ_TYPE_CAMERA:
                return presenter.newCameraAuthorization();
            case REQ_TYPE_LOCATION:
                return presenter.newLocationAuthorization();
            case REQ_TYPE_NONE:
            default:
                return null;
        }
    }

    /**
     * Opens the link inside the app in ModalHtmlActivity, passing the address under the "url"
     * extra.
     */
    public void openUrl(String url) {
        Intent browserIntent = new Intent(getActivity(), ModalHtmlActivity.class);
        browserIntent.putExtra("url", url);
        getActivity().startActivity(browserIntent);
    }

    /**
     * Removes the action button's click handler so later taps do nothing until a new one is set.
     */
    public void clearActionListener() {
        actionButton.setOnClickListener(null);
    }
}
