// Stand-in for the WildfireChat client SDK's group member (cn.wildfirechat.model.GroupMember).
package cn.wildfirechat.model;

public class GroupMember {
    public String groupId;
    public String memberId;
    public String alias;

    public GroupMember() {
    }

    public GroupMember(String groupId, String memberId) {
        this.groupId = groupId;
        this.memberId = memberId;
    }
}
