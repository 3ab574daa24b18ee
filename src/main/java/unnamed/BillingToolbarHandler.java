package unnamed;

/**
 * Handler variable of the account_billing_toolbar layout: its save button calls onSaveClick.
 */
public interface BillingToolbarHandler {
    void onSaveClick();
}
