/*
 * Declares a single no-argument callback for a contact being clicked.
 */
package au.com.pelriro.ui.controller.contact.listener;

public interface ContactClickListener {
    void onContactClick();
}
