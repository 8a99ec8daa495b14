/*
 * Holds a row-major 4x4 matrix and builds rotations by right-multiplication. When it applies
 * itself to points, it uses only the upper-left 3x3 part, so the fourth row and column never
 * affect transform. A new instance starts as the identity, and rotate replaces the backing array
 * with the product.
 */
package NorlaRa.math;

public class Matrix4d {
	private double[][] m;
	
	public enum Rotation {
		X, Y, Z;
	}
	
	public Matrix4d() {
		this.m = new double[4][4];
		this.setIdentity();
	}
	
	public void setIdentity() {
		for(int i = 0; i < 4; i++) {
			for(int j = 0; j < 4; j++) {
				this.set(i, j, 0);
				if(i == j) {
					this.set(i, j, 1);
				}
			}
		}
	}
	
	public void set(int i, int j, double x) {
		this.m[i][j] = x;
	}
	
	public double get(int i, int j) {
		return this.m[i][j];
	}
	
	public Matrix4d mul(Matrix4d mat) {
		// res is a fresh matrix, so both operands stay unchanged while the product is built.
		Matrix4d res = new Matrix4d();
		
		for(int i = 0; i < 4; i++) {
			for(int j = 0; j < 4; j++) {
				res.set(i, j, this.get(i, 0)*mat.get(0, j) + this.get(i, 1)*mat.get(1, j) + this.get(i, 2)*mat.get(2, j) + this.get(i, 3)*mat.get(3, j));
			}
		}
		
		return res;
	}
	
	// Right-multiplies this matrix by a rotation about the given axis; angle in degrees
	public void rotate(double angle, Rotation rot) {
		angle = Math.toRadians(angle);
		
		// mul starts as the identity, so the row and column of the chosen axis stay 1 and 0.
		Matrix4d mul = new Matrix4d();
		
		if(rot == Rotation.X) {
			mul.set(1, 1, Math.cos(angle));
			mul.set(2, 1, -Math.sin(angle));
			mul.set(1, 2, Math.sin(angle));
			mul.set(2, 2, Math.cos(angle));
		} else
		if(rot == Rotation.Y) {
			mul.set(0, 0, Math.cos(angle));
			mul.set(2, 0, Math.sin(angle));
			mul.set(0, 2, -Math.sin(angle));
			mul.set(2, 2, Math.cos(angle));
		} else
		if(rot == Rotation.Z) {
			mul.set(0, 0, Math.cos(angle));
			mul.set(1, 0, Math.sin(angle));
			mul.set(0, 1, -Math.sin(angle));
			mul.set(1, 1, Math.cos(angle));
		}
		
		// Because the new rotation sits on the right, the most recent rotate call is the first one
		// applied to points.
		this.m = this.mul(mul).m;
	}
	
	public Vector3D transform(Vector3D v) {
		// Treats v as a column vector. For example, after rotate(90, Z), (1,0,0) maps to about
		// (0,1,0).
		return new Vector3D(this.get(0, 0)*v.getX() + this.get(0, 1)*v.getY() + this.get(0, 2)*v.getZ(),
				this.get(1, 0)*v.getX() + this.get(1, 1)*v.getY() + this.get(1, 2)*v.getZ(),
				this.get(2, 0)*v.getX() + this.get(2, 1)*v.getY() + this.get(2, 2)*v.getZ());
	}
}
