/*
 * The add-comment screen's side of the contract: reading and filling the name and email fields,
 * marking the email required, showing progress and hearing whether posting worked.
 */
package sdk.internal.featuresrequest.ui.addcomment;

/** What the add-comment presenter asks of its screen. */
public interface AddCommentView {
    void submitComment();

    String getName();

    String getEmail();

    void setName(String name);

    void setEmail(String email);

    void setEmailRequired(boolean isRequired);

    void onCommentAdded();

    void showAddCommentError();

    void showProgress();

    void hideProgress();

    void goBack();
}
