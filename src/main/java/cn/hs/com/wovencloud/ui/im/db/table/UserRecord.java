/*
 * Plain holder for a token, a label and a timestamp, with no logic beyond field access.
 */
package cn.hs.com.wovencloud.ui.im.db.table;

public class UserRecord {

    private String token;
    private String label;
    /**
     * Boxed Long, so it is null rather than 0 after the no-argument or one-argument constructor.
     */
    private Long timestamp;

    public UserRecord() {
    }

    /**
     * Sets only the token; label and timestamp stay null.
     */
    public UserRecord(String token) {
        this.token = token;
    }

    public UserRecord(String token, String label, Long timestamp) {
        this.token = token;
        this.label = label;
        this.timestamp = timestamp;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
