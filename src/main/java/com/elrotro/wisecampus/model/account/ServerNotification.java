/*
 * Envelope around a NotificationModel, stored in serverData, together with a class name, an object
 * id and created and updated timestamps kept as plain strings.
 */
package com.elrotro.wisecampus.model.account;

public class ServerNotification {

    private String className;
    private String createdAt;
    private String objectId;
    /**
     * The nested notification; the string timestamps in this class are never turned into its
     * Calendar field here.
     */
    private NotificationModel serverData;
    private String updatedAt;

    public String getClassName() {
        return className;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getObjectId() {
        return objectId;
    }

    public NotificationModel getServerData() {
        return serverData;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setServerData(NotificationModel serverData) {
        this.serverData = serverData;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }


}
