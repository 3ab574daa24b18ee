/*
 * Reports how many prompt options there are and which page is current.
 */
package app.invocation.prompt;

public interface PromptOptionCounts {

    int getOptionCount();
    int getCurrentPage();
}
