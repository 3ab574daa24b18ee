/*
 * Groups sessions into upload batches and removes repeated values inside each batch. For batches
 * of two or more, the @SyncedField fields are read by reflection. A field whose non-null value is
 * equal on every session of the batch goes once into a shared map. Each session then keeps only
 * its other non-null synced fields, tied to its id. Every non-empty batch takes the
 * production-usage value of its last session.
 */
package app.session.sync;

import com.instabug.library.model.session.CoreSession;
import com.instabug.library.model.session.SessionMapper;
import com.instabug.library.model.session.SessionRemoteEntity;
import com.instabug.library.model.session.SessionsBatchDTO;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.annotation.SyncedField;
import app.capture.util.SdkUtils;
import app.core.FieldReader;
import app.media2.CoreUtils;
import app.sdk.core.internal.utils.exceptions.handler.guard.Logger;

/**
   mapper/batcher that converts List<CoreSession> into List<SessionsBatchDTO>.
 */
public final class SessionBatchMapper {

    /**
       splits sessions into batches of specified maxBatchSize
       then normalizes them by finding the synced fields that all sessions of a batch share
       and extracting them as separate top level fields
     */
    public List<SessionsBatchDTO> toBatches(List<CoreSession> sessions, int maxBatchSize) {
        // A null or empty input yields an empty result, and a maxBatchSize of zero or below is
        // treated as 1.
        List<List<CoreSession>> batches = sessions == null || sessions.isEmpty() ? Collections.emptyList() :
                CoreUtils.splitIntoChunks(sessions, Math.max(1, maxBatchSize), new ArrayList<>());
        List<SessionsBatchDTO> list = new ArrayList<>();
        for (List<CoreSession> batch : batches) {
            SessionsBatchDTO batchDTO;
            switch (batch.size()) {
                case 0:
                    batchDTO = SessionMapper.toDTO(Collections.emptyMap(), Collections.emptyList());
                    break;
                // A lone session is mapped whole, with no common-field extraction.
                case 1:
                    batchDTO = SessionMapper.toDTO(SessionMapper.toRemoteEntity(batch.get(0)));
                    break;
                default: {
                    // The first session is the reference: each of its synced fields is compared
                    // with the same-named field on every other session in the batch.
                    CoreSession mainSession = batch.get(0);
                    List<CoreSession> remoteSessions = batch.subList(1, batch.size());
                    HashMap<String, Object> mappedSessionCommonFields = new HashMap<>();
                    Field[] declaredFields = mainSession.getClass().getDeclaredFields();
                    for (Field field : declaredFields) {
                        field.setAccessible(true);
                        boolean isSynced = field.getAnnotation(SyncedField.class) != null;
                        if (isSynced) {
                            boolean allSame = true;
                            for (CoreSession remoteSession : remoteSessions) {
                                Class<?> remoteClass = remoteSession.getClass();
                                String name = field.getName();
                                Logger logger = FieldReader.handler;
                                Field remoteField;
                                try {
                                    // If a session's class has no such field, the lookup failure
                                    // is reported and counts as a mismatch, so the field stays
                                    // per-session.
                                    remoteField = remoteClass.getDeclaredField(name);
                                    remoteField.setAccessible(true);
                                } catch (Exception e) {
                                    logger.reporter.report(e);
                                    remoteField = null;
                                }
                                if (remoteField != null) {
                                    Object value = FieldReader.getFieldValue(field, mainSession);
                                    Object remoteValue = FieldReader.getFieldValue(remoteField, remoteSession);
                                    // A null reference value never counts as shared, so all-null
                                    // fields are not hoisted. For example, values A, A, A move the
                                    // field to the common map, while A, A, B break at the third
                                    // session and keep it per-session.
                                    if (value != null && value.equals(remoteValue)) {
                                        continue;
                                    }
                                }
                                allSame = false;
                                break;
                            }
                            if (allSame) {
                                // The key name depends on the reference session's users-page flag.
                                // The second pass builds names from each session's own flag and
                                // matches them against these keys.
                                String fieldName = SdkUtils.getFieldName(field, mainSession.isUsersPageEnabled());
                                Object fieldValue = FieldReader.getFieldValue(field, mainSession);
                                if (fieldValue != null) {
                                    mappedSessionCommonFields.put(fieldName, fieldValue);
                                }
                            }
                        }
                    }

                    // The second pass covers every session, the reference included, so each
                    // session is emitted even when all its synced fields were hoisted.
                    List<SessionRemoteEntity> mappedRemoteSessions = new ArrayList<>();
                    for (CoreSession session : batch) {
                        Set<String> batchRecurringFields = mappedSessionCommonFields.keySet();
                        HashMap<String, Object> mappedFieldsForSession = new HashMap<>();
                        for (Field field : session.getClass().getDeclaredFields()) {
                            field.setAccessible(true);
                            if (field.getAnnotation(SyncedField.class) != null) {
                                String fieldName = SdkUtils.getFieldName(field, session.isUsersPageEnabled());
                                // Fields already in the common map are left out, and null values
                                // are omitted rather than sent.
                                if (!batchRecurringFields.contains(fieldName)) {
                                    Object val = FieldReader.getFieldValue(field, session);
                                    if (val != null) {
                                        mappedFieldsForSession.put(fieldName, val);
                                    }
                                }
                            }
                        }
                        String id = session.getId();
                        mappedRemoteSessions.add(SessionMapper.toRemoteEntity(id, mappedFieldsForSession));
                    }
                    batchDTO = SessionMapper.toDTO(mappedSessionCommonFields, mappedRemoteSessions);
                }
            }
            // The production-usage value of the last session in the batch is the one kept.
            if (!batch.isEmpty()) {
                batchDTO.setProductionUsage(batch.get(batch.size() - 1).getProductionUsage());
            }
            list.add(batchDTO);
        }
        return list;
    }

}
