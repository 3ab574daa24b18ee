/*
 * Concrete binding for profile_information_section. It locates the layout's 55 views through a
 * static id-to-slot table and passes them in a fixed order to the abstract parent's constructor.
 * It tracks rebind state with a single dirty-flag word. No binding variables or observed fields
 * are handled here, so invalidateAll only marks the binding dirty and requests a rebind, and
 * executeBindings just clears the flag. hasPendingBindings reads that same flag, and every access
 * to it is made under the instance lock.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class ProfileInformationSectionBindingImpl extends ProfileInformationSectionBinding {

  /**
   * No included layouts are declared, so null goes to mapBindings in that position.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Pairs each view id of the layout with a slot in the array mapBindings returns; slots 1 to 54
   * are listed, and slot 0, never listed, is where the constructor reads containerContent.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These numbers are the indexes the private constructor reads: border_profile gets 4, and
    // bindings[4] is the second view argument, borderProfile. Changing a number here without
    // changing the matching index below puts a view in the wrong field or fails its cast.
    sViewsWithIds.put(R.id.constrain_header , 1);
    sViewsWithIds.put(R.id.image_cover , 2);
    sViewsWithIds.put(R.id.clInformationHeaderContainer , 3);
    sViewsWithIds.put(R.id.border_profile , 4);
    sViewsWithIds.put(R.id.border_live , 5);
    sViewsWithIds.put(R.id.image_profile , 6);
    sViewsWithIds.put(R.id.clLiveBadge , 7);
    sViewsWithIds.put(R.id.cvLiveBadge , 8);
    sViewsWithIds.put(R.id.tvLiveBadgeTitle , 9);
    sViewsWithIds.put(R.id.image_verified_or_investor , 10);
    sViewsWithIds.put(R.id.options_selection , 11);
    sViewsWithIds.put(R.id.userNameBio , 12);
    sViewsWithIds.put(R.id.text_category , 13);
    sViewsWithIds.put(R.id.clBioContainer , 14);
    sViewsWithIds.put(R.id.tvFake , 15);
    sViewsWithIds.put(R.id.text_bio , 16);
    sViewsWithIds.put(R.id.text_website , 17);
    sViewsWithIds.put(R.id.button_post , 18);
    sViewsWithIds.put(R.id.text_post , 19);
    sViewsWithIds.put(R.id.text_post_title , 20);
    sViewsWithIds.put(R.id.button_followers , 21);
    sViewsWithIds.put(R.id.text_followers , 22);
    sViewsWithIds.put(R.id.text_followers_title , 23);
    sViewsWithIds.put(R.id.button_following , 24);
    sViewsWithIds.put(R.id.text_following , 25);
    sViewsWithIds.put(R.id.text_following_title , 26);
    sViewsWithIds.put(R.id.button_subscribers , 27);
    sViewsWithIds.put(R.id.text_subscribers , 28);
    sViewsWithIds.put(R.id.text_subscribers_title , 29);
    sViewsWithIds.put(R.id.clForeignProfile , 30);
    sViewsWithIds.put(R.id.glMediumVertical , 31);
    sViewsWithIds.put(R.id.gFollow , 32);
    sViewsWithIds.put(R.id.button_follow , 33);
    sViewsWithIds.put(R.id.text_follow , 34);
    sViewsWithIds.put(R.id.gUnfollow , 35);
    sViewsWithIds.put(R.id.button_unfollow , 36);
    sViewsWithIds.put(R.id.text_unfollow , 37);
    sViewsWithIds.put(R.id.gSubscribe , 38);
    sViewsWithIds.put(R.id.button_subscribe , 39);
    sViewsWithIds.put(R.id.text_subscribe , 40);
    sViewsWithIds.put(R.id.clOwnOptionsProfile , 41);
    sViewsWithIds.put(R.id.ivEditProfileBackground , 42);
    sViewsWithIds.put(R.id.tvEditProfileTitle , 43);
    sViewsWithIds.put(R.id.ivShareProfileBackground , 44);
    sViewsWithIds.put(R.id.tvShareProfileTitle , 45);
    sViewsWithIds.put(R.id.ivAddMorePeopleBackground , 46);
    sViewsWithIds.put(R.id.ivAddMorePeopleIcon , 47);
    sViewsWithIds.put(R.id.clBlockedProfile , 48);
    sViewsWithIds.put(R.id.gUnlockUser , 49);
    sViewsWithIds.put(R.id.button_unlock_user , 50);
    sViewsWithIds.put(R.id.text_unlock_user , 51);
    sViewsWithIds.put(R.id.status_button_container , 52);
    sViewsWithIds.put(R.id.user_not_found , 53);
    sViewsWithIds.put(R.id.unblock_user , 54);
  }

  /**
   * mapBindings gets the slot count 55, covering indexes 0 through 54, the highest one read below;
   * the resulting array goes to the private constructor.
   */
  public ProfileInformationSectionBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 55, sIncludes, sViewsWithIds));
  }
  private ProfileInformationSectionBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: borderLive is slot 5 yet
    // comes before borderProfile at slot 4. The 0 after root is the local-field count, as no
    // observed fields exist here. A cast throws ClassCastException when the layout holds another
    // view type under that id.
    super(bindingComponent, root, 0
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[33]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
      , (android.widget.ImageView) bindings[39]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
      , (android.widget.ImageView) bindings[36]
      , (android.widget.ImageView) bindings[50]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.cardview.widget.CardView) bindings[8]
      , (androidx.constraintlayout.widget.Group) bindings[32]
      , (androidx.constraintlayout.widget.Group) bindings[38]
      , (androidx.constraintlayout.widget.Group) bindings[35]
      , (androidx.constraintlayout.widget.Group) bindings[49]
      , (androidx.constraintlayout.widget.Guideline) bindings[31]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[46]
      , (android.widget.ImageView) bindings[47]
      , (android.widget.ImageView) bindings[42]
      , (android.widget.ImageView) bindings[44]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.RelativeLayout) bindings[52]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[40]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[51]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[43]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[45]
      , (android.widget.TextView) bindings[54]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[53]
      );
    // Clears the tag of the slot-0 view before setRootTag(root) is called; both steps run only
    // after the parent constructor has stored the fields.
    this.containerContent.setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and asks for a rebind, so a new binding reports pending bindings
    // until executeBindings has run.
    invalidateAll();
  }

  /**
   * Writes the flag under the instance lock but calls requestRebind after releasing it, so the
   * lock is not held during that call.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True while the flag is non-zero: from construction until the first executeBindings, and again
   * after each invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public boolean setVariable(int variableId, Object variable) {
      return true;
  }

  /**
   * With a local-field count of 0 nothing is observed, so false is returned for every field id.
   */
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * No view is written here; clearing the flag is the whole effect, and it makes
   * hasPendingBindings return false until the next invalidateAll.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  /**
   * Starts as all ones. Java runs this initializer after the parent constructor returns and before
   * the rest of the constructor body, where invalidateAll lowers it to 1; executeBindings then
   * sets it to 0.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
