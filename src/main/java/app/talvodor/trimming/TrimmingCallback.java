package app.talvodor.trimming;

import com.selrevel.refactor.misabex.soundclip.trimming.TalvodorTrimmingFragment;

public interface TrimmingCallback
{
    /**
     * Hands the implementer the TalvodorTrimmingFragment to bind to.
     */
    void bindFragment (TalvodorTrimmingFragment fragment);
}
