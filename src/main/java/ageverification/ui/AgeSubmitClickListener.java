/*
 * Dialog button handler that turns the date stored on AgeVerificationActivity into a
 * year-month-day string. It then either submits that string as a profile update or shows the age
 * error. When the activity's verified flag is set, it shows a loading state and hands the date and
 * a fresh MutableLiveData to the view model. It then observes that live data with
 * AgeVerificationObserver, tied to the activity. Otherwise it calls showAgeErrorDialog(null).
 */
package ageverification.ui;

import android.content.DialogInterface;

import androidx.lifecycle.MutableLiveData;

import com.selrevel.R;
import com.selrevel.refactor.ageverification.AgeVerificationActivity;
import com.selrevel.refactor.ageverification.AgeVerificationViewModel;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class AgeSubmitClickListener implements DialogInterface.OnClickListener {
    public final AgeVerificationActivity activity;

    public AgeSubmitClickListener(AgeVerificationActivity ageVerificationActivity) {
        this.activity = ageVerificationActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        AgeVerificationActivity ageVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(ageVerificationActivity, "this$0");
        // Date of birth as year-month-day, the month shifted from 0-based
        StringBuilder append = new StringBuilder().append(ageVerificationActivity.selectedYear).append('-');
        Integer month = ageVerificationActivity.selectedMonth;
        // Example: year 2000, month 0 and day 5 give "2000-1-5", with no zero padding; a null
        // month appends the text "null".
        String dob = append.append(month != null ? Integer.valueOf(month.intValue() + 1) : null).append('-').append(ageVerificationActivity.selectedDay).toString();
        if (ageVerificationActivity.verified) {
            AgeVerificationViewModel ageVerificationViewModel = ageVerificationActivity.getViewModel();
            Objects.requireNonNull(ageVerificationViewModel);
            Intrinsics.checkNotNullParameter(dob, "dob");
            ageVerificationViewModel.showLoading(R.string.loading, "");
            // A new live data on each click, so each submit gets its own result stream and its own
            // AgeVerificationObserver.
            MutableLiveData mutableLiveData = new MutableLiveData();
            ageVerificationViewModel.updateProfile(dob, mutableLiveData);
            // Observing with the activity as lifecycle owner stops delivery once the activity is
            // destroyed.
            mutableLiveData.observe(ageVerificationActivity, new AgeVerificationObserver(ageVerificationActivity));
            return;
        }
        // Reached whenever verified is false, which DobConfirmClickListener sets for a picked date
        // after today.
        ageVerificationActivity.showAgeErrorDialog(null);
    }
}
