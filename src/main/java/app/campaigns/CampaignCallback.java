/*
 * Single-method callback that hands a CampaignFragment to its implementer.
 */
package app.campaigns;

import com.selrevel.refactor.lovesandsubscriptions.lovestab.campaigns.CampaignFragment;

public interface CampaignCallback {
    void onCampaignSelected(CampaignFragment campaignFragment);
}
