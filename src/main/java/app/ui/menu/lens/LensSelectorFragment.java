/*
 * Shows the native lens index as a list and handles picking a lens from it. onCreate fetches the
 * index and builds a TabNavigator, and onCreateView wires the adapter with this fragment as both
 * selection listener and item binder. A pick sends a change-lens event, stores the lens in the
 * temporary repository and navigates back. trackClose is shared with BackKeyListener so that only
 * an exit without a pick is reported as a close.
 */
package app.ui.menu.lens;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.lens.cache.LensRepositories;
import app.support.bridge.ServerConfig;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.AppAnalyticsEventsJNI;
import com.renlano.ar.android.app.internal.AppFactory;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.app.internal.LensBlippList;
import com.renlano.ar.android.app.ui.RenlanoUINavigation;
import com.renlano.ar.android.app.ui.TabNavigator;
import com.renlano.ar.android.app.ui.lens.LensListAdapter;
import com.renlano.ar.android.sdk.core.patterns.mvp.ListBinder;
import com.renlano.ar.android.sdk.core.patterns.mvp.UIComponent;
import com.renlano.ar.android.sdk.core.patterns.mvp.UIView;
import com.renlano.ar.android.sdk.internal.StringMap;
import com.renlano.ar.android.sdk.utilities.Utils;

public class LensSelectorFragment extends Fragment implements LensListAdapter.LensListListener, ListBinder {

    /**
     * Built in onCreate from the parent fragment and used after a pick to show lens loading and go
     * back.
     */
    public TabNavigator navigator;
    /**
     * Native lens index fetched once in onCreate; getListCount and bindListItem both index into
     * this same snapshot.
     */
    public LensBlippList lensList;
    /**
     * Lens the adapter marks as current, chosen in onCreateView from the temporary repository when
     * it holds one, otherwise from the saved lens repository.
     */
    public LensBlipp selectedLens = null;
    /**
     * True until a lens is picked or a back-close is reported; BackKeyListener reads it to decide
     * whether to send the close event.
     */
    public boolean trackClose = true;

    // RYV
    public RecyclerView recyclerView;
    public RecyclerView.LayoutManager layoutManager;
    public LensListAdapter adapter;

    /**
     * Static accessors used by BackKeyListener to read and change trackClose and to build the
     * payload.
     */
    public static boolean isTrackClose(LensSelectorFragment lensSelectorFragment) {
        return lensSelectorFragment.trackClose;
    }

    @Override
    public int getListCount() {
        return lensList.size();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The parent fragment must be a RenlanoUINavigation, otherwise this cast fails.
        navigator = new TabNavigator((RenlanoUINavigation) getParentFragment());
        // Fetched here, before onCreateView builds the adapter, so the count is ready when the
        // list first asks.
        lensList = AppFactory.getNativeAppCore().getLensIndex();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_lens_selector, container, false);
        // Top padding of the status bar height keeps the content below it.
        v.setPadding(0, Utils.getStatusBarHeight(getActivity(), true), 0, 0);
        if (!LensRepositories.INSTANCE.temporaryRepository.isEmpty()) {
            selectedLens = LensRepositories.INSTANCE.temporaryRepository.retrieve();
        } else {
            selectedLens = LensRepositories.INSTANCE.lensRepository.retrieve();
        }

        // RYV
        recyclerView = (RecyclerView) v.findViewById(R.id.ryv_list_lens);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // This fragment is passed twice, as the selection listener and as the binder that supplies
        // the count and the items.
        adapter = new LensListAdapter(selectedLens, this, this);
        recyclerView.setAdapter(adapter);

        // The root view must be focusable and focused to receive key events, which is how
        // BackKeyListener sees the back key.
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        v.setOnKeyListener(new BackKeyListener(this));

        return v;
    }

    @Override
    public void onLensSelected(LensBlipp lens) {
        // Cleared first so a back press during the navigation below does not also report a close.
        trackClose = false;

        // paramLens comes from lensRepository, so it names the saved lens while paramNew names the
        // pick.
        StringMap payload = buildAnalyticsPayload();
        payload.set(AppAnalyticsEventsJNI.paramNew_get(), lens.getName());
        ServerConfig.sendAnalytics(AppAnalyticsEventsJNI.appChangeLens_get(), payload);

        // The pick goes into the temporary repository, which is why onCreateView checks that
        // repository first.
        LensRepositories.INSTANCE.temporaryRepository.persist(lens);
        navigator.showLensLoading(lens);
        navigator.goBack();
    }

    @Override
    public void bindListItem(UIComponent modelView, int index) {
        // The adapter must hand in UIView components; any other UIComponent makes this cast throw.
        UIView viewModel = (UIView) modelView;
        LensBlipp lens = lensList.get(index);
        viewModel.setModel(lens);
    }

    public static StringMap getAnalyticsPayload(LensSelectorFragment lensSelectorFragment) {
        return lensSelectorFragment.buildAnalyticsPayload();
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setTrackClose(LensSelectorFragment lensSelectorFragment, boolean z) {
        lensSelectorFragment.trackClose = z;
        return z;
    }

    /**
     * Adds the saved lens's name and version type when one exists. It also lists every lens name
     * in the native index, each followed by a comma, so lenses A and B give "A,B,", and an empty
     * index leaves the list parameter empty.
     */
    @NonNull
    public final StringMap buildAnalyticsPayload() {
        StringMap payload = new StringMap();
        LensBlipp currentLens = LensRepositories.INSTANCE.lensRepository.retrieve();
        if (currentLens != null) {
            payload.set(AppAnalyticsEventsJNI.paramLens_get(), currentLens.getName());
            payload.set(AppAnalyticsEventsJNI.paramLensVersion_get(), currentLens.getVersionType());
        }
        StringBuilder lensListBuilder = new StringBuilder();
        // Fetches the index afresh instead of using the field, so the list reflects native state
        // when the event is sent; this local shadows the field.
        LensBlippList lensList = AppFactory.getNativeAppCore().getLensIndex();
        for (int index = 0; index < lensList.size(); index++) {
            LensBlipp lensBlipp = lensList.get(index);
            lensListBuilder.append(lensBlipp.getName()).append(",");
        }
        payload.set(AppAnalyticsEventsJNI.paramLensList_get(), lensListBuilder.toString());
        return payload;
    }
}
