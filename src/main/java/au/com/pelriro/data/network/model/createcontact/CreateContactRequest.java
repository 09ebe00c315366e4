package au.com.pelriro.data.network.model.createcontact;

/**
 * Opens a contact (support case) about an order.
 */
public class CreateContactRequest {
    public String subject;
    public String message;
    public String orderCode;

    public CreateContactRequest(String subject, String message, String orderCode) {
        this.subject = subject;
        this.message = message;
        this.orderCode = orderCode;
    }
}
