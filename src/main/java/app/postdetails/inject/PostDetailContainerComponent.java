/*
 * Injection entry point that supplies the dependencies of a PostDetailContainer.
 */
package app.postdetails.inject;

import com.selrevel.ui.postdetails.view.PostDetailContainer;

public interface PostDetailContainerComponent {
    void injectPostDetailContainer(PostDetailContainer postDetailContainer);
}
