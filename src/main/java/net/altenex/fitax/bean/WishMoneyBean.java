/*
 * Holds one estimated amount as an unparsed String; it stays null until the setter is called.
 */
package net.altenex.fitax.bean;

public class WishMoneyBean {

        private String estimatedAmount;

        public String getEstimatedAmount() {
            return estimatedAmount;
        }

        public void setEstimatedAmount(String estimatedAmount) {
            this.estimatedAmount = estimatedAmount;
        }

}
