package app.render;

import java.nio.ByteBuffer;

public class ApertureBox extends BaseBox {
   public float x;
   public float y;

   public ApertureBox() {
      // The no-argument form uses box type "clef".
      super(new BoxType("clef"));
   }

   public ApertureBox(BoxType type, int x, int y) {
      super(type);
      this.x = (float)x;
      this.y = (float)y;
   }

   public ApertureBox(BoxType type) {
      super(type);
   }

   @Override
   public void writeContent(ByteBuffer buffer) {
      // version 0 in the top byte, flags in the lower 24 bits
      buffer.putInt(0 | this.flags & 16777215);
      // values in 16.16 fixed point
      buffer.putInt((int)(this.x * 65536.0F));
      buffer.putInt((int)(this.y * 65536.0F));
   }
}
