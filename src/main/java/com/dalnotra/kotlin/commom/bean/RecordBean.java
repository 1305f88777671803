/*
 * One batch of event records with the device that made them. The device fields (os, device_id,
 * system, platform) appear once per batch. Each RecordsBean carries its own event_id, event_data,
 * created_at, log_id, version, user_id and os_version. So a single batch can mix records written
 * under different app versions or users. The class is a plain holder; filling it and sending it
 * are left to its callers.
 */
package com.dalnotra.kotlin.commom.bean;

import java.util.HashMap;
import java.util.List;

/**
 * Description: 上报的埋点记录, one batch of the locally stored records with the device they come from.
 */
public class RecordBean {

    private String os;
    private String device_id;
    private String system;
    /**
     * An int code, unlike os and system, which are text.
     */
    private int platform;
    /**
     * Null until set; an empty batch should still carry a list for the reader of the batch.
     */
    private List<RecordsBean> records;

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public String getSystem() {
        return system;
    }

    public void setSystem(String system) {
        this.system = system;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * One record: the event, its data, when it happened and who made it.
     */
    public static class RecordsBean {
        private String event_id;
        /**
         * Values are untyped, so any serialiser walking this map sees each value's runtime type.
         */
        private HashMap<String, Object> event_data;
        /**
         * A long, so a millisecond time fits without overflow.
         */
        private long created_at;
        /**
         * A long distinct from event_id; event_id names the event, and log_id is a number per
         * record.
         */
        private long log_id;
        /**
         * The app version per record, kept apart from the batch so records made before an update
         * keep their own.
         */
        private String version;
        /**
         * Per record, so one batch can span sign-outs and different users.
         */
        private String user_id;
        private String os_version;

        public String getEvent_id() {
            return event_id;
        }

        public void setEvent_id(String event_id) {
            this.event_id = event_id;
        }

        public HashMap<String, Object> getEvent_data() {
            return event_data;
        }

        public void setEvent_data(HashMap<String, Object> event_data) {
            this.event_data = event_data;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public long getLog_id() {
            return log_id;
        }

        public void setLog_id(long log_id) {
            this.log_id = log_id;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getOs_version() {
            return os_version;
        }

        public void setOs_version(String os_version) {
            this.os_version = os_version;
        }
    }
}
