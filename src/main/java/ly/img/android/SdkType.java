/*
 * Names the two SDK variants, each with a lowercase key string.
 */
package ly.img.android;

public enum  SdkType {

    PESDK("pesdk"),
    VESDK("vesdk");

    public String key;

    SdkType(String key){
        this.key = key;
    }
}
