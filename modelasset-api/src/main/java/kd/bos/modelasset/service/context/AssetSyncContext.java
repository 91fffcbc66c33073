/*
 * Carries the isv, cloud id, app id and extension app ids that ModelAssetsSyncService receives.
 * The full constructor fills every field at once; the empty one leaves them null until the setters
 * run.
 */
package kd.bos.modelasset.service.context;

import java.util.Set;

public class AssetSyncContext {

    private String isv;
    private String cloudId;
    private String appId;
    /**
     * The set is kept as the same reference the caller passed, not a copy, so the caller's later
     * changes to it show up here and through getExtAppIds.
     */
    private Set<String> extAppIds;

    public AssetSyncContext() {}

    public AssetSyncContext(String isv, String cloudId, String appId, Set<String> extAppIds) {
        this.isv = isv;
        this.cloudId = cloudId;
        this.appId = appId;
        this.extAppIds = extAppIds;
    }

    public String getIsv() {
        return isv;
    }

    public void setIsv(String isv) {
        this.isv = isv;
    }

    public String getCloudId() {
        return cloudId;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public Set<String> getExtAppIds(){
        return extAppIds;
    }

    public void setExtAppIds(Set<String> extAppIds){
        this.extAppIds = extAppIds;
    }
}
