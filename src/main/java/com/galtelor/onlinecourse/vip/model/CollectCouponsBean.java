/*
 * Holds a two-level tree of labels: a top entry with an int label id and a title, a list of
 * SonData children that each carry string ids and a title, and under each child a list of VipType
 * entries. Nothing is checked or derived; setters keep the list they are given, so the caller and
 * this object share it.
 */
package com.galtelor.onlinecourse.vip.model;

import java.util.List;

public class CollectCouponsBean {


    /**
     * Stored as an int, while SonData keeps PARENTID and LABELID as Strings, so matching a child
     * to this entry needs a conversion.
     */
    private  int LABELID;

    public void setLABELID(int LABLEID){
        this.LABELID=LABLEID;
    }
    public int getLABELID(){
        return LABELID;
    }

    /**
     * Null until setSonData is called; getSonData hands back that same list, so changes made
     * through it show up here.
     */
    private  List<SonData>sonData;

    public void setSonData(List<SonData>sonData){
        this.sonData= sonData;
    }
    public List<SonData> getSonData(){
        return sonData;
    }

    private  String TITLE;

    public void setTITLE(String TITLE){
        this.TITLE=TITLE;
    }
    public String getTITLE(){
        return TITLE;
    }


    /**
     * Inner (non-static) class, so creating one with new needs an enclosing CollectCouponsBean
     * instance.
     */
    public class SonData{
        private  String PARENTID;

        private  String LABELID;

        private List<VipType>vipType;

        private  String TITLE;

        public void setPARENTID(String PARENTID){
            this.PARENTID=PARENTID;
        }
        public String getPARENTID(){
            return PARENTID;
        }

        public void setLABELID(String LABELID){
            this.LABELID=LABELID;
        }
        public String getLABELID(){
            return LABELID;
        }
        public void setVipType(List<VipType>vipType){
            this.vipType=vipType;
        }
        public List<VipType> getVipType(){
            return vipType;
        }
        public void setTITLE(String TITLE){
            this.TITLE=TITLE;
        }
        public String getTITLE(){
            return TITLE;
        }

    }

    /**
     * Also an inner class of CollectCouponsBean, not of SonData, even though SonData lists hold
     * its instances.
     */
    public class VipType {
        private String catLog;   //学段

        private String vipName;  //vip名称

        private String vipId;

        public void setCatLog(String catLog){
            this.catLog=catLog;
        }
        public String getCatLog(){
            return catLog;
        }
        public void setVipName(String vipName){
            this.vipName=vipName;
        }
        public String getVipName(){
            return vipName;
        }
        public void setVipId(String vipId){
            this.vipId=vipId;
        }
        public String getVipId(){
            return vipId;
        }

    }
}
