/*
 * Turns a list binder's items into RecyclerView rows of lenses. The ListBinder reports the item
 * count and binds each position. The adapter only inflates the row layout and creates holders,
 * passing each one the same current LensBlipp and listener it was given. The binder then pushes
 * each row's model into its holder through UIView.setModel. That call fills the data-binding
 * variables and marks the row selected when its address matches the current lens.
 */
package com.renlano.ar.android.app.ui.lens;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.renlano.ar.android.R;
import com.renlano.ar.android.app.internal.LensBlipp;
import com.renlano.ar.android.sdk.core.patterns.mvp.ListBinder;
import com.renlano.ar.android.sdk.core.patterns.mvp.UIView;

public class LensListAdapter extends RecyclerView.Adapter {

    /**
     * The lens each row is compared with to decide which row is selected. When it is null, no row
     * is marked as selected.
     */
    public final LensBlipp blipp;
    public final ListBinder<UIView<LensBlipp>> binder;
    public final LensListAdapter.LensListListener listener;

    public LensListAdapter(LensBlipp blipp, ListBinder<UIView<LensBlipp>> binder, LensListAdapter.LensListListener listener) {
        this.blipp = blipp;
        this.binder = binder;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return binder.getListCount();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LensViewHolder viewHolder = (LensViewHolder) holder;
        // The cast holds because onCreateViewHolder only ever returns LensViewHolder. The binder
        // then calls back into setModel with the model for this position.
        binder.bindListItem(viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches item views to the parent itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.listitem_lens_blipp, parent, false);
        return new LensViewHolder(binding, this.blipp, this.listener);
    }

    static class LensViewHolder extends RecyclerView.ViewHolder implements UIView<LensBlipp> {

        public final LensBlipp blipp;
        public final LensListAdapter.LensListListener listener;

        public LensViewHolder(ViewDataBinding itemBinding, LensBlipp blipp, LensListAdapter.LensListListener listener) {
            super(itemBinding.getRoot());
            this.blipp = blipp;
            this.listener = listener;
        }

        @Override
        public void setModel(@Nullable LensBlipp model) {
            // Gets back the binding that DataBindingUtil.inflate created for this item view in
            // onCreateViewHolder.
            ViewDataBinding binding = DataBindingUtil.getBinding(itemView);
            if (this.blipp != null) {
                // Selection compares addresses, not instances, so a different LensBlipp object
                // with the same address still marks the row selected.
                itemView.setSelected(model.getBlippAddress().equals(this.blipp.getBlippAddress()));
                binding.setVariable(4, this.blipp);
            }
            binding.setVariable(5, model);
            binding.setVariable(2, listener);
            // Applies the pending bindings at once, so a recycled row shows the new model before
            // it is drawn rather than on a later frame.
            binding.executePendingBindings();
        }
    }

    public interface LensListListener {
        void onLensSelected(LensBlipp lensBlipp);
    }
}
