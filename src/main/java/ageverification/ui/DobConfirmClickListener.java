/*
 * Reads the date of birth from the activity's date picker when the confirm view is clicked. It
 * stores day, month and year on AgeVerificationActivity and sets the activity's verified flag.
 * AgeSubmitClickListener later formats the stored values, and its verified check decides whether
 * it submits them or shows the age error. After the check this handler calls setupDatePicker and
 * then shows the confirm dialog with the verified flag and a null action. A binding that is not
 * set at any read throws an uninitialized-property exception.
 */
package ageverification.ui;

import android.view.View;
import android.widget.DatePicker;

import com.selrevel.refactor.ageverification.AgeVerificationActivity;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.AgeVerificationBinding;

public final class DobConfirmClickListener implements View.OnClickListener {
    public final AgeVerificationActivity activity;

    public DobConfirmClickListener(AgeVerificationActivity ageVerificationActivity) {
        this.activity = ageVerificationActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        AgeVerificationActivity ageVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(ageVerificationActivity, "this$0");
        AgeVerificationBinding ageVerificationBinding = ageVerificationActivity.binding;
        if (ageVerificationBinding != null) {
            ageVerificationActivity.selectedDay = ageVerificationBinding.datePicker.getDayOfMonth();
            // The binding field is re-read and checked before each use, so every read has its own
            // throw path below.
            AgeVerificationBinding ageVerificationBinding2 = ageVerificationActivity.binding;
            if (ageVerificationBinding2 != null) {
                // DatePicker.getMonth is 0-based, with January as 0; AgeSubmitClickListener adds
                // one when it builds the date string.
                ageVerificationActivity.selectedMonth = ageVerificationBinding2.datePicker.getMonth();
                AgeVerificationBinding ageVerificationBinding3 = ageVerificationActivity.binding;
                if (ageVerificationBinding3 != null) {
                    ageVerificationActivity.selectedYear = ageVerificationBinding3.datePicker.getYear();
                    AgeVerificationBinding ageVerificationBinding4 = ageVerificationActivity.binding;
                    if (ageVerificationBinding4 != null) {
                        DatePicker datePicker = ageVerificationBinding4.datePicker;
                        Intrinsics.checkNotNullExpressionValue(datePicker, "binding.datePicker");
                        // Both sides
                        // use 0-based months, so they compare directly. Only future dates fail
                        // this check; whether the age is acceptable comes later from the profile's
                        // isAgeValid.
                        Calendar instance = Calendar.getInstance();
                        // Verified when the picked date is today or earlier
                        ageVerificationActivity.verified = instance.get(Calendar.YEAR) > datePicker.getYear() || (instance.get(Calendar.YEAR) == datePicker.getYear() && instance.get(Calendar.MONTH) > datePicker.getMonth()) || ((instance.get(Calendar.YEAR) == datePicker.getYear() && instance.get(Calendar.MONTH) == datePicker.getMonth() && instance.get(Calendar.DAY_OF_MONTH) > datePicker.getDayOfMonth()) || (instance.get(Calendar.YEAR) == datePicker.getYear() && instance.get(Calendar.MONTH) == datePicker.getMonth() && instance.get(Calendar.DAY_OF_MONTH) == datePicker.getDayOfMonth()));
                        // The verified value and the stored fields are taken before
                        // setupDatePicker runs, so they reflect the picker as the user left it.
                        // Example: a picked date equal to today sets verified to true; the day
                        // after today sets it to false.
                        ageVerificationActivity.setupDatePicker();
                        ageVerificationActivity.showConfirmDialog(ageVerificationActivity.verified, null);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when the binding was never set; throwUninitializedPropertyAccessException always
        // throws, so throw null only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
