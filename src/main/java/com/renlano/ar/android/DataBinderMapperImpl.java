/*
 * Resolves data-binding layouts to generated binding classes. A static table turns two layout
 * resource ids into local ids 1 and 2, and getDataBinder checks the root view's tag before
 * building LensItemBinding or SwitchItemBinding. Layouts missing from the table yield null, and
 * collectDependencies adds the library's base-adapter mapper.
 */
package com.renlano.ar.android;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import app.databinding.LensItemBinding;
import app.databinding.SwitchItemBinding;
import app.parcel.ObjectHelper;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  public static final SparseIntArray layoutIds = new SparseIntArray(2);
  static {
    layoutIds.put(com.renlano.ar.android.R.layout.listitem_lens_blipp, 1);
    layoutIds.put(com.renlano.ar.android.R.layout.view_item_location, 2);
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, so the check below passes only for the two
    // registered layouts.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly; a view tagged "layout/listitem_lens_blipp_1", for example,
          // falls through to the IllegalArgumentException.
          if ("layout/listitem_lens_blipp_0".equals(tag)) {
            return new LensItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ObjectHelper.concat("The tag for listitem_lens_blipp is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/view_item_location_0".equals(tag)) {
            return new SwitchItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ObjectHelper.concat("The tag for view_item_location is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty input returns before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; a missing tag throws, otherwise the method returns
      // null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
