// Stand-in for the WildfireChat client SDK's editable profile fields (cn.wildfirechat.model.ModifyMyInfoType).
package cn.wildfirechat.model;

public enum ModifyMyInfoType {
    Modify_DisplayName,
    Modify_Portrait,
    Modify_Extra
}
