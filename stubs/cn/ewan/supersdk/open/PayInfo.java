/* Stand-in for the Ewan platform SDK, which is not served: only what the adapters call. */
package cn.ewan.supersdk.open;

public class PayInfo {

	public int price;
	public String serverId;
	public String productName;
	public int productNumber;
	public String cutsomInfo;

	public void setPrice(int price) {
		this.price = price;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public void setProductNumber(int productNumber) {
		this.productNumber = productNumber;
	}

	public void setCutsomInfo(String cutsomInfo) {
		this.cutsomInfo = cutsomInfo;
	}
}
