/*
 * Reacts to each camp detail state by updating the fragment's screen. It shows or clears the
 * loading dialog, and after a camp load it fills the header, tabs, description, interests and
 * action icons. It also shows error dialogs, opens the rule sheet or rule editor, and navigates
 * away after deletion. Most branches end with reset() on the camp view model. Three fields keep
 * the tab listener, tab mediator and app bar listener of the last load so each new load can remove
 * them before adding fresh ones.
 */
package app.camp.detail.listeners;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.refactor.common.editrulesdialog.EditRuleItem;
import com.selrevel.refactor.common.rulesdetailbottomsheet.ViewRuleDetailsBottomSheet;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragment;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailFragmentShowRulesAction;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailState;
import com.selrevel.refactor.ixnenor.camp.detail.CampDetailViewModel;
import com.selrevel.refactor.ixnenor.camp.detail.tabs.users.UsersCampViewModel;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.Camp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampDetailResponse;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.CampExtensionFunctionsKt;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.DataCamp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.DataInterest;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.MoreActionsCollectionFactoryImp;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.RuleEntity;
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.RuleEntityKt;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.anim.ViewAnimations;
import app.common.actionsheet.ActionSheetItem;
import app.pririren.listeners.ViewRuleDetailItemSheet;
import app.camp.detail.tabs.adapter.CampTabsAdapter;
import app.chat.listeners.JsonParser;
import app.databinding.MainBinding;
import app.image.ImageLoader;
import app.dialog.Dialogs;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Implements the raw Observer type, so values arrive as Object and are cast in onChanged.
 */
public final class CampDetailStateObserver implements Observer {

    public final CampDetailFragment fragment;

    /**
     * Null until the first successful camp load; kept only so the next load can unregister it.
     */
    private CampDetailTabListener tabListener;
    /**
     * The previous tab mediator, detached before a new one is attached so only the newest one
     * stays attached.
     */
    private TabLayoutMediator tabMediator;
    private AppBarOffsetListener appBarOffsetListener;

    public CampDetailStateObserver(CampDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // A value of another type throws ClassCastException; a null value matches no branch and
        // only reaches the spinner reset at the end.
        final CampDetailState state = (CampDetailState) o;

        if (state instanceof CampDetailState.Loading) {
            // Any dialog already held in loadingDialog is dismissed before a new one replaces the
            // reference.
            fragment.dismissLoadingDialog();
            fragment.loadingDialog = Dialogs.DialogFactory.showProgressDialog(
                    fragment.requireContext(),
                    fragment.getResources().getString(R.string.loading),
                    ""
            );
            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            // Called after the UI work; the join, delete, save-rules-success and idle branches are
            // the ones that skip reset().
            campViewModel.reset();

        } else if (state instanceof CampDetailState.LeaveCampSuccess) {
            // Leaving notifies the shared event bus first, then rebuilds the buttons with 0, the
            // same value a camp load falls back to when the camp has no data.
            fragment.getEventBus().sendLeaveCamp();
            fragment.dismissLoadingDialog();
            fragment.setupButtons(0);
            // Pushes UserLeftCamp into the users view model's events so the members tab reacts.
            fragment.getUsersCampViewModel().getEvents().setValue(UsersCampViewModel.UiEvent.UserLeftCamp.INSTANCE);
            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.reset();

        } else if (state instanceof CampDetailState.UpdateInvitationSuccess) {
            fragment.dismissLoadingDialog();
            // After an accepted invitation the buttons are rebuilt with 2 without reloading the
            // camp.
            fragment.setupButtons(2);
            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.reset();

        } else if (state instanceof CampDetailState.UpdateInvitationError) {
            fragment.dismissLoadingDialog();
            // Stored on the fragment so listeners that call getAlertDialog().dismiss() act on this
            // dialog; no button actions are passed.
            fragment.setAlertDialog(Dialogs.DialogFactory.createInfoDialog(
                    fragment.requireActivity(),
                    fragment.getString(R.string.error_change_role_to_admin_title),
                    fragment.getString(R.string.error_change_role_to_admin_descrition),
                    null,
                    null));
            fragment.getAlertDialog().show();

            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.reset();

        } else if (state instanceof CampDetailState.SuccessGetCamp) {
            fragment.dismissLoadingDialog();
            CampDetailState.SuccessGetCamp successGetCamp = (CampDetailState.SuccessGetCamp) state;
            // The sections below each read camp.getData() and fall back when it is null, so a camp
            // without data still renders.
            Camp camp = successGetCamp.getResponse().getCamp();
            MainBinding binding = fragment.binding;

            // Set camp
            fragment.getUsersCampViewModel().setCamp(camp);
            DataCamp data = camp.getData();
            // Example: data with role id 2 gives setupButtons(2), and null data gives
            // setupButtons(0).
            fragment.setupButtons(data != null ? data.getRoleId() : 0);

            // A new refresh listener is installed on every load, replacing the single listener the
            // layout holds.
            binding.refreshLayout.setOnRefreshListener(new CampDetailRefreshListener(binding, fragment));

            // Set view pager
            TabLayout tabLayout = binding.tabLayout;
            CampDetailTabListener tabLayoutOnPageChangedListener = new CampDetailTabListener(
                    binding,
                    fragment
            );
            // The previous listener is removed first, since a fresh listener instance is built on
            // every load.
            if (tabListener != null) {
                tabLayout.removeOnTabSelectedListener(tabListener);
            }
            tabListener = tabLayoutOnPageChangedListener;
            tabLayout.addOnTabSelectedListener(tabLayoutOnPageChangedListener);

            CampTabsAdapter adapter = new CampTabsAdapter(
                    fragment,
                    camp
            );
            // A fresh adapter built from the camp just loaded replaces the previous one.
            binding.pager.setAdapter(adapter);
            // The mediator must be attached after setAdapter, because TabLayoutMediator.attach
            // throws IllegalStateException when the pager has no adapter; attach also creates the
            // tabs read below.
            if (tabMediator != null) {
                tabMediator.detach();
            }
            tabMediator = new TabLayoutMediator(binding.tabLayout, binding.pager, new TabTitleConfigurator(fragment));
            tabMediator.attach();

            // Tab 0 exists only after attach(). Its title becomes the member count, passed as the
            // format argument, or "1" when the camp has no data.
            TabLayout.Tab membersTab = binding.tabLayout.getTabAt(0);
            if (membersTab != null) {
                DataCamp data1 = camp.getData();
                Object membersCount = data1 != null ? data1.getMembersCount() : "1";
                String stringMembers = fragment.getString(R.string.members_number, membersCount);
                membersTab.setText(stringMembers);
            }

            // Set image
            ImageView image = binding.avatarImage;
            Context context = fragment.requireContext();
            DataCamp data1 = camp.getData();
            String media;
            // Null data and null media both fall back to an empty string, so the image loader
            // never receives null.
            if (data1 != null && (media = data1.getMedia()) != null) {
            } else {
                media = "";
            }
            ImageLoader.loadImage(image, context, media);

            // Header
            TextView headerText = binding.headerText;
            DataCamp data2 = camp.getData();
            headerText.setText(data2 != null ? data2.getName() : null);

            // Description: hidden together with its title when blank
            DataCamp data3 = camp.getData();
            String description;
            // Only a non-null blank description hides the views. For "   " both are hidden, while
            // a null description or null data takes the else branch and shows them.
            if (data3 != null && (description = data3.getDescription()) != null && StringsKt.isBlank(description)) {
                TextView emptyText = binding.emptyText;
                ViewAnimations.hide(emptyText);

                TextView titleText = binding.titleText;
                ViewAnimations.hide(titleText);
            } else {
                TextView emptyText = binding.emptyText;
                ViewAnimations.show(emptyText);

                TextView titleText = binding.titleText;
                ViewAnimations.show(titleText);
            }
            TextView emptyText = binding.emptyText;
            DataCamp data4 = camp.getData();
            // The text is set whichever branch ran, so hidden views still hold the description.
            emptyText.setText(data4 != null ? data4.getDescription() : null);

            // Interests
            DataCamp data5 = camp.getData();
            Collection interests;
            // Without interests, countText is cleared.
            if (data5 != null && (interests = data5.getInterests()) != null && !interests.isEmpty()) {
                TextView countText = binding.countText;
                DataCamp data6 = camp.getData();
                // Re-reads the data checked just above and treats each interest element as
                // DataInterest.
                Iterable<DataInterest> interestItems = (Iterable) data6.getInterests();
                // collectionSizeOrDefault uses the collection's size as the capacity, or 10 when
                // the iterable is not a Collection.
                ArrayList<String> interestNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(interestItems, 10));
                for (DataInterest interest : interestItems) {
                    interestNames.add(interest.getName());
                }
                // Strips the brackets from the list's toString, so the names Hiking and Music
                // display as "Hiking, Music".
                countText.setText(StringsKt.replace(StringsKt.replace(interestNames.toString(), "[", "", false), "]", "", false));
            } else {
                binding.countText.setText("");
            }

            AppBarLayout appBar = binding.appBar;
            // The offset listener of the previous load is replaced on every load.
            if (appBarOffsetListener != null) {
                appBar.removeOnOffsetChangedListener(appBarOffsetListener);
            }
            appBarOffsetListener = new AppBarOffsetListener(binding);
            appBar.addOnOffsetChangedListener(appBarOffsetListener);

            // Posted so the check runs after layout, when getLineCount() reflects the rendered
            // text instead of 0.
            binding.emptyText.post(() -> {
            // Only a count of exactly 10 lines triggers the check; any other count leaves
            // errorText as it was.
            if (binding.emptyText.getLineCount() == 10) {
                if (fragment.isTextEllipsized(emptyText)) {

                    // errorText doubles as the show-more toggle, wired to
                    // ToggleDescriptionClickListener.
                    TextView showMore = binding.errorText;
                    ViewAnimations.show(showMore);
                    binding.errorText.setText(fragment.getString(R.string.show_more));
                    binding.errorText.setOnClickListener(new ToggleDescriptionClickListener(
                            fragment,
                            binding
                    ));
                } else {// not ellipsized - don't show
                    TextView showMore = binding.errorText;
                    ViewAnimations.hide(showMore);
                }
            }
            });

            CampDetailResponse response = successGetCamp.getResponse();
            // The role id goes to the more-options listener; the same role is read again below to
            // decide icon visibility.
            int userRoleId = CampExtensionFunctionsKt.getUserRoleId(response);
            List<ActionSheetItem> actions = new MoreActionsCollectionFactoryImp()
                    .create(CampExtensionFunctionsKt.assignRoleForMoreOptions(response));
            // shareImage gets its click listener only when the factory returns actions.
            if (!actions.isEmpty()) {
                MainBinding binding2 = fragment.binding;
                ImageView more = binding2.shareImage;
                more.setOnClickListener(new MoreOptionsClickListener(fragment, actions, userRoleId));

                MainBinding binding3 = fragment.binding;
                ImageView more2 = binding3.shareImage;
                ViewAnimations.show(more2);
            } else {
                MainBinding binding4 = fragment.binding;
                ImageView more3 = binding4.shareImage;
                ViewAnimations.hide(more3);
            }

            MainBinding binding5 = fragment.binding;

            // backImage always opens the rules view, whether or not it ends up visible.
            binding5.backImage.setOnClickListener(new CampDetailViewClickListener(fragment));

            CampDetailResponse response1 = successGetCamp.getResponse();
            int userRoleId1 = CampExtensionFunctionsKt.getUserRoleId(response1);
            // This role check runs last and overrides the visibility set above. Example: role 1
            // shows shareImage even with no actions. Role 0 or 3 with rules shows only backImage,
            // and otherwise both icons are hidden.
            if (userRoleId1 != 0 && userRoleId1 != 3) {
                MainBinding binding6 = fragment.binding;
                ImageView more4 = binding6.shareImage;
                ViewAnimations.show(more4);
                MainBinding binding7 = fragment.binding;
                ImageView ivBurgerOptions = binding7.backImage;
                ViewAnimations.hide(ivBurgerOptions);
            } else if (CampExtensionFunctionsKt.shouldShowRules(response1)) {
                MainBinding binding8 = fragment.binding;
                ImageView more5 = binding8.shareImage;
                ViewAnimations.hide(more5);
                MainBinding binding9 = fragment.binding;
                ImageView ivBurgerOptions = binding9.backImage;
                ViewAnimations.show(ivBurgerOptions);
            } else {
                MainBinding binding10 = fragment.binding;
                ImageView more6 = binding10.shareImage;
                ViewAnimations.hide(more6);
                MainBinding binding11 = fragment.binding;
                ImageView ivBurgerOptions = binding11.backImage;
                ViewAnimations.hide(ivBurgerOptions);
            }

            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.reset();
            MainBinding binding12 = fragment.binding;
            binding12.refreshLayout.setRefreshing(false);

        } else if (state instanceof CampDetailState.SaveRulesError) {
            fragment.dismissLoadingDialog();
            // SaveRulesError passes false and Error passes true as the second argument to
            // showErrorDialog.
            fragment.showErrorDialog(((CampDetailState.SaveRulesError) state).getMessage(), false);
            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.reset();

        } else if (state instanceof CampDetailState.Error) {
            fragment.dismissLoadingDialog();
            fragment.showErrorDialog(((CampDetailState.Error) state).getMessage(), true);
            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.reset();

        } else if (state instanceof CampDetailState.DeleteCampSuccess) {
            // Deletion sends the same leave-camp event as leaving, then navigates back without
            // calling reset().
            fragment.getEventBus().sendLeaveCamp();
            fragment.dismissLoadingDialog();

            NavController navController = NavHostFragment.findNavController(fragment);
            JsonParser.goBackIfPresent(navController);

        } else if (state instanceof CampDetailState.SuccessGetRulesToDisplayRules) {
            fragment.dismissLoadingDialog();
            // Each rule entity is mapped one-to-one into a bottom sheet item, in iteration order.
            Iterable<RuleEntity> rules = ((CampDetailState.SuccessGetRulesToDisplayRules) state).getList();

            FragmentManager fragmentManager = fragment.requireActivity().getSupportFragmentManager();
            // Stays empty unless every link from the stored camp detail down to the name is
            // non-null.
            String title = "";

            ArrayList<ViewRuleDetailItemSheet> detailItemViews = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rules, 10));
            Iterator<RuleEntity> iterator = rules.iterator();
            while (iterator.hasNext()) {
                RuleEntity item = iterator.next();
                detailItemViews.add(RuleEntityKt.toViewRuleDetailItemSheet(item));
            }

            // The sheet title is the camp name, when the camp is already loaded
            CampDetailResponse campDetailResponse = fragment.getCampViewModel().getCampDetail();
            if (campDetailResponse != null) {
                Camp camp = campDetailResponse.getCamp();
                if (camp != null) {
                    DataCamp data = camp.getData();
                    if (data != null) {
                        String name = data.getName();
                        if (name != null) {
                            title = name;
                        }
                    }
                }
            }
            CampDetailFragmentShowRulesAction clickListener = CampDetailFragmentShowRulesAction.INSTANCE;

            ViewRuleDetailsBottomSheet viewRuleDetailsBottomSheet = new ViewRuleDetailsBottomSheet();
            viewRuleDetailsBottomSheet.setTitle(title);
            viewRuleDetailsBottomSheet.detailItemListView = detailItemViews;
            viewRuleDetailsBottomSheet.setOnConfirmAction(clickListener);
            // The tag lets the fragment manager find this sheet later.
            viewRuleDetailsBottomSheet.show(fragmentManager, "ModalBottomSheetForCamp");

            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.reset();

            CampDetailViewModel campViewModel1 = fragment.getCampViewModel();
            campViewModel1.reset();

        } else if (state instanceof CampDetailState.SuccessJoinCamp) {
            // Join does not dismiss the loading dialog. It notifies the event bus and reloads the
            // camp with true, where the refresh listener passes false.
            fragment.getEventBus().sendJoinCamp();
            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.getCampById(fragment.getArgs().getCampId(), true);

        } else if (state instanceof CampDetailState.SuccessGetRulesToEditRules) {

            fragment.dismissLoadingDialog();

            // Rules are converted to EditRuleItem in order and passed as an array argument to the
            // edit-rules navigation action.
            Iterable<RuleEntity> rules = ((CampDetailState.SuccessGetRulesToEditRules) state).getList();
            NavController navController = NavHostFragment.findNavController(fragment);
            ArrayList<EditRuleItem> editRuleItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rules, 10));
            for (RuleEntity rule : rules) {
                editRuleItems.add(RuleEntityKt.toEditRuleItem(rule));
            }
            EditRuleItem[] items = editRuleItems.toArray(new EditRuleItem[0]);
            JsonParser.navigateIfPresent(navController, new ActionCampDetailFragmentToEditRulesDialog(items));

            CampDetailViewModel campViewModel = fragment.getCampViewModel();
            campViewModel.reset();

            CampDetailViewModel campViewModel1 = fragment.getCampViewModel();
            campViewModel1.reset();

        } else if (state instanceof CampDetailState.SaveRulesSuccess) {
            // Only the loading dialog is dismissed and no reset() follows; Idle falls through with
            // no handling.
            fragment.dismissLoadingDialog();
        } else if (state instanceof CampDetailState.Idle) {
        }
        // Runs after every branch, including Loading, so the swipe spinner is switched off
        // whatever state arrived.
        MainBinding binding = fragment.binding;
        binding.refreshLayout.setRefreshing(false);
    }
}
