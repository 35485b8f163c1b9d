/*
 * Holds operation names as string constants; interface fields are implicitly public static final.
 */
package com.calvatro.search.whale.api.model.userProfile;

public interface OperationEnum {
    String JOIN = "join";
    String PICK = "pick";
    String sub = "sub";
    String switchStr = "switch";
    String UNION = "union";
    String SPLIT = "split";
}
