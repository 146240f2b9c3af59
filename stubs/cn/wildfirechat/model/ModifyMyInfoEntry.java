// Stand-in for the WildfireChat client SDK's profile change (cn.wildfirechat.model.ModifyMyInfoEntry).
package cn.wildfirechat.model;

public class ModifyMyInfoEntry {
    public ModifyMyInfoType type;
    public String value;

    public ModifyMyInfoEntry(ModifyMyInfoType type, String value) {
        this.type = type;
        this.value = value;
    }
}
