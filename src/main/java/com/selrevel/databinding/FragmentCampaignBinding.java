/*
 * Holds a typed reference to the single bound view of the fragment_campaign layout, the campaign
 * image. Instances come only from the static inflate and bind factories, which pass
 * R.layout.fragment_campaign to the inherited inflateInternal or bind helper and cast the result.
 * The overloads without a component touch DataBindingUtil's mapper first and then forward a null
 * component.
 */
package com.selrevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

@SuppressWarnings("unchecked")
public abstract class FragmentCampaignBinding extends ViewDataBinding {

  public final ImageView campaignImage;

  /**
   * The base gets the component, the root and the count of observed local fields, which the
   * subclass passes as 0.
   */
  public FragmentCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView campaignImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.campaignImage = campaignImage;
  }

  public static FragmentCampaignBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Takes the binding component as a plain Object.
   * @param inflater The LayoutInflater object
   * @param root The parent view
   * @param attachToRoot True if the inflated view should be attached to the parent view
   * @param component The binding component
   * @return The inflated DataBinding
   */
  @Deprecated
  public static FragmentCampaignBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast throws ClassCastException if the helper yields a binding of another type for this
    // layout id.
    return (FragmentCampaignBinding)inflateInternal(inflater, R.layout.fragment_campaign, root, attachToRoot, component);
  }

  public static FragmentCampaignBinding inflate(LayoutInflater inflater) {
    // Delegates to the two-argument overload with a null component, which inflates the view
    // without a parent.
    return inflate(inflater, null);
  }

  /**
   * Takes the binding component as a plain Object.
   * @param inflater The LayoutInflater object
   * @param component The binding component
   * @return The inflated DataBinding
   */
  @Deprecated
  public static FragmentCampaignBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and no attach, the caller must add the root view to a parent itself.
    return (FragmentCampaignBinding)inflateInternal(inflater, R.layout.fragment_campaign, null, false, component);
  }

  public static FragmentCampaignBinding bind(View view) {
    return bind(view, null);
  }

  /**
   * Takes the binding component as a plain Object.
   * @param view The root of the inflated hierarchy
   * @param component The binding component
   * @return The bound DataBinding
   */
  @Deprecated
  public static FragmentCampaignBinding bind(View view, Object component) {
    // The inherited helper takes the component first, then the view and the layout id.
    return (FragmentCampaignBinding)bind(component, view, R.layout.fragment_campaign);
  }
}
