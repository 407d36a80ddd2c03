/*
 * Holds one notification: sender, channel, content, a Calendar send time and a separate,
 * preformatted display string for that time. It is Serializable, so it can be stored or passed as
 * a whole object.
 */
package com.elrotro.wisecampus.model.account;

import java.io.Serializable;
import java.util.Calendar;

public class NotificationModel implements Serializable{
    /**
     * Read and written through getTimeToShow and setTimeToShow, and printed as timeToShow by
     * toString.
     */
    private String sendTimeString;
    /**
     * 服务器返回的原始数据，包括填报者、类别、内容、发布时间
     */
    private String senderName;//发送人
    private String channelName;//类别
    private String content;//内容
    /**
     * Kept apart from sendTimeString, so setting one does not update the other.
     */
    private Calendar sendTime;//创建时间

    public String getChannelName() {
        return channelName;
    }

    public String getContent() {
        return content;
    }

    public Calendar getSendTime() {
        return sendTime;
    }

    public String getSenderName() {
        return senderName;
    }

    /**
     * Returns the stored string as set; it is not formatted from sendTime.
     */
    public String getTimeToShow() {
        return sendTimeString;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendTime(Calendar sendTime) {
        this.sendTime = sendTime;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setTimeToShow(String sendTimeString) {
        this.sendTimeString = sendTimeString;
    }

    @Override
    public String toString() {
        return "NotificationModel{" +
                "senderName='" + senderName + '\'' +
                ", channelName='" + channelName + '\'' +
                ", content='" + content + '\'' +
                ", sendTime=" + sendTime +
                ", timeToShow='" + sendTimeString+ '\'' +
                '}';
    }
}
