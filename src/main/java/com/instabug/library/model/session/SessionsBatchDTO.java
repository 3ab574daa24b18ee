package com.instabug.library.model.session;

import java.util.List;
import java.util.Map;

/** One sessions upload: the synced fields all its sessions share, sent once, and the sessions. */
public class SessionsBatchDTO {

    public final Map<String, Object> commonFields;
    public final List<SessionRemoteEntity> sessions;
    private String productionUsage;

    public SessionsBatchDTO(Map<String, Object> commonFields, List<SessionRemoteEntity> sessions) {
        this.commonFields = commonFields;
        this.sessions = sessions;
    }

    public String getProductionUsage() {
        return productionUsage;
    }

    public void setProductionUsage(String productionUsage) {
        this.productionUsage = productionUsage;
    }
}
