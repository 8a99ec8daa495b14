package NorlaRa.math;

public class Vector3D {
	private double x, y, z;
	
	public Vector3D(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	public double getX() {
		return this.x;
	}
	
	public double getY() {
		return this.y;
	}
	
	public double getZ() {
		return this.z;
	}
	
	public void setX(double x) {
		this.x = x;
	}
	
	public void setY(double y) {
		this.y = y;
	}
	
	public void setZ(double z) {
		this.z = z;
	}
	
	// Angle in degrees in the horizontal XZ plane, from +X toward +Z
	public double getTeta() {
		return Math.toDegrees(Math.atan2(this.z, this.x));
	}
	
	// Elevation in degrees above the XZ plane
	public double getPhi() {
		return Math.toDegrees(Math.atan2(this.y, Math.sqrt(this.x*this.x + this.z*this.z)));
	}
}
