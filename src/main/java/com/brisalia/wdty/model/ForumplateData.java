/*
 * Describes a group by groupname and groupfid, together with a list of ChildEntity entries that
 * each hold a name and an int fid.
 */
package com.brisalia.wdty.model;

import java.io.Serializable;
import java.util.List;

public class ForumplateData implements Serializable {
    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

    public void setGroupfid(int groupfid) {
        this.groupfid = groupfid;
    }

    public void setChild(List<ChildEntity> child) {
        this.child = child;
    }

    private String groupname;
    private int groupfid;
    /**
     * setChild stores the list it is given and getChild returns that same list, so changes made
     * through either reference are shared.
     */
    private List<ChildEntity> child;

    public String getGroupname() {
        return groupname;
    }

    public int getGroupfid() {
        return groupfid;
    }

    public List<ChildEntity> getChild() {
        return child;
    }


    /**
     * ChildEntity is an inner, non-static class, so creating one needs an enclosing ForumplateData
     * instance.
     */
    public class ChildEntity implements Serializable{
        private String name;
        private int fid;

        public void setName(String name) {
            this.name = name;
        }

        public void setFid(int fid) {
            this.fid = fid;
        }

        public String getName() {
            return name;
        }

        public int getFid() {
            return fid;
        }
    }
}
