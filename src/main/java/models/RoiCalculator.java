/*
 * Persists one web user's ROI calculator inputs, with a plain getter and setter for each field and
 * a shared finder for lookups by Long key.
 */
package models;

import com.avaje.ebean.Model;

import javax.persistence.Entity;

/**
 * A web user's ROI calculator inputs; form-bound.
 */
@Entity
public class RoiCalculator extends KeyedEntity {

    /**
     * Boxed like the other numeric fields, so a field left empty on the form stays null instead of
     * becoming zero.
     */
    private Integer devCount;

    private Double hourlyWage;

    private String currency;

    /**
     * Minutes per redeploy.
     */
    private Integer redeployTime;

    private Integer redeploysPerHour;

    /**
     * Shared by all callers; a RoiCalculatorFind adds no queries beyond the inherited ones.
     */
    public static Model.Find<Long, RoiCalculator> find = new RoiCalculatorFind();

    public Integer getDevCount() {
        return devCount;
    }

    public void setDevCount(Integer devCount) {
        this.devCount = devCount;
    }

    public Double getHourlyWage() {
        return hourlyWage;
    }

    public void setHourlyWage(Double hourlyWage) {
        this.hourlyWage = hourlyWage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Integer getRedeployTime() {
        return redeployTime;
    }

    public void setRedeployTime(Integer redeployTime) {
        this.redeployTime = redeployTime;
    }

    public Integer getRedeploysPerHour() {
        return redeploysPerHour;
    }

    public void setRedeploysPerHour(Integer redeploysPerHour) {
        this.redeploysPerHour = redeploysPerHour;
    }
}
