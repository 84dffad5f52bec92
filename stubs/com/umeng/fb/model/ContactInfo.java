// Stand-in for the Umeng feedback SDK (com.umeng.fb), which is not served: the user's contact
// details, contact type -> value, kept by ConversationRepository and sent with each sync.
package com.umeng.fb.model;

import java.util.Map;

public class ContactInfo {
    private Map<String, String> contacts;

    public Map<String, String> getContacts() {
        return contacts;
    }

    public void setContacts(Map<String, String> contacts) {
        this.contacts = contacts;
    }
}
