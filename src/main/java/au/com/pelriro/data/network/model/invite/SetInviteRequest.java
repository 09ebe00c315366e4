package au.com.pelriro.data.network.model.invite;

/**
 * Invites a friend by e-mail.
 */
public class SetInviteRequest {
    public String languageId;
    public String email;

    public SetInviteRequest(String email) {
        this.email = email;
    }
}
