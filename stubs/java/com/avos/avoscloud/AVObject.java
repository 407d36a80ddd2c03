// Stand-in for the LeanCloud SDK's AVObject; an in-process store stands in for the cloud.
package com.avos.avoscloud;

import org.json.JSONObject;

import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A record of one class. Saving writes a copy to the store; queries get copies back.
 * The store is guarded by the AVObject.class lock.
 */
public class AVObject {

    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    /** Saved copies by objectId, in the order of their first save. */
    private static final Map<String, AVObject> store = new LinkedHashMap<>();

    private final String className;
    private final Map<String, Object> data = new HashMap<>();
    String objectId;
    private Date createdAt;
    private Date updatedAt;

    public AVObject(String className) {
        this.className = className;
    }

    public void put(String key, Object value) {
        data.put(key, value);
    }

    public String getString(String key) {
        Object value = data.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int getInt(String key) {
        Object value = data.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void saveInBackground() {
        save();
    }

    public void saveInBackground(final SaveCallback callback) {
        // The save happens at once on the calling thread and the callback always gets null; the
        // SDK uploads in the background and can report a failure.
        save();
        AVOSCloud.post(() -> callback.done(null));
    }

    /** Writes a copy to the store, giving the object its id and createdAt on the first save. */
    void save() {
        synchronized (AVObject.class) {
            updatedAt = new Date();
            if (objectId == null) {
                objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 24);
                createdAt = updatedAt;
            }
            store.put(objectId, copy());
        }
    }

    static synchronized void clearStore() {
        store.clear();
    }

    /**
     * Copies of the stored objects of the class whose every field named in where holds one of
     * its values (a list field: contains one of them).
     */
    static synchronized List<AVObject> find(String className, Map<String, Collection<?>> where) {
        List<AVObject> found = new ArrayList<>();
        for (AVObject object : store.values()) {
            if (object.className.equals(className) && object.matches(where))
                found.add(object.copy());
        }
        return found;
    }

    private boolean matches(Map<String, Collection<?>> where) {
        for (Map.Entry<String, Collection<?>> condition : where.entrySet()) {
            Object value = data.get(condition.getKey());
            if (value instanceof Collection ? Collections.disjoint((Collection<?>) value, condition.getValue())
                    : !condition.getValue().contains(value))
                return false;
        }
        return true;
    }

    /**
     * Only lists are copied; other values, such as maps or nested objects, stay shared between the
     * object and its stored copy, unlike the SDK, whose copies come from the cloud.
     */
    private AVObject copy() {
        AVObject copy = "_User".equals(className) ? new AVUser() : new AVObject(className);
        copy.objectId = objectId;
        copy.createdAt = createdAt;
        copy.updatedAt = updatedAt;
        for (Map.Entry<String, Object> field : data.entrySet()) {
            Object value = field.getValue();
            copy.data.put(field.getKey(), value instanceof List ? new ArrayList<>((List<?>) value) : value);
        }
        return copy;
    }

    private static String iso(Date date) {
        return date == null ? null : ISO.format(date.toInstant());
    }

    /** The object as the cloud sends it: className, objectId, dates in UTC and serverData. */
    @Override
    public String toString() {
        Map<String, Object> json = new HashMap<>();
        json.put("className", className);
        json.put("objectId", objectId);
        json.put("createdAt", iso(createdAt));
        json.put("updatedAt", iso(updatedAt));
        json.put("serverData", data);
        return new JSONObject(json).toString();
    }
}
