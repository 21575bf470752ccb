/*
 * Bundles what one texture draw needs: shader variable handles for the texture matrix, texture
 * coordinates, positions and MVP matrix, all bound to one program, plus a vertex buffer, a
 * transform matrix, bounds and texture fields. The constructor sets only the handles and the
 * buffer; ready, texture and textureId are left for drawing code to fill in.
 */
package gl;

import A0.ShaderProgram;

import D2.LazyFactory;

import D6.Texture;

import C6.Matrices;

import S0.ViewUtils;

import android.graphics.RectF;

import java.nio.FloatBuffer;

/**
 * Holds the shader variables, buffers and state used to draw a texture.
 */
@SuppressWarnings("unused")
public final class TextureRenderState {
    public final ShaderProgram[] shaders = new ShaderProgram[0];
    public float[] matrix = ViewUtils.copy(Matrices.IDENTITY);
    public final ShaderVariable texMatrixUniform;
    public final ShaderVariable texCoordAttrib;
    public FloatBuffer vertexBuffer;
    public final ShaderVariable positionAttrib;
    public final ShaderVariable mvpMatrixUniform;
    public final RectF bounds = new RectF();
    public boolean ready;
    public Texture texture;
    public int textureId = -1;

    public TextureRenderState(int mainShader) {
        texMatrixUniform = new ShaderVariable(mainShader, 2, "uTexMatrix");

        vertexBuffer = LazyFactory.allocate(8);

        texCoordAttrib = new ShaderVariable(mainShader, 1, "aTextureCoord");
        positionAttrib = new ShaderVariable(mainShader, 1, "aPosition");
        mvpMatrixUniform = new ShaderVariable(mainShader, 2, "uMVPMatrix");
    }

}
