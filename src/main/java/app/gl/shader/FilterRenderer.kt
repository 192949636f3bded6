/*
 * Holds the per-program state for a GL filter pass: attribute and uniform locations, an MVP
 * matrix, a vertex buffer, bounds and a dirty flag. It also provides a helper that links a vertex
 * and a fragment shader into a program. Every location is built from the programHandle passed to
 * the constructor, so that handle should come from a successful createProgram call first. When the
 * texture coordinate or texture uniform name is null, that location is null and callers must check
 * for it.
 */
package app.gl.shader

import android.graphics.RectF
import android.opengl.GLES20
import buffers.BufferUtils
import glutil.GlUtil
import shader.ShaderLocation
import source.SourceHolder
import stage.ShaderSource

class FilterRenderer(
    programHandle: Int,
    vertexPositionName: String,
    vertexMvpMatrixName: String,
    texCoordAttribName: String?,
    textureUniformName: String?
) {
    @JvmField
    var programId: Int = -1
    @JvmField
    var pendingSource: SourceHolder? = null

    @JvmField
    val shaderStages: Array<ShaderSource> = arrayOf()

    @JvmField
    var matrix: FloatArray = BufferUtils.copyOf(GlUtil.IDENTITY_MATRIX)

    /**
     * Localised texture uniform.
     */
    @JvmField
    val textureUniform: ShaderLocation? =
        if (textureUniformName != null) ShaderLocation(
            programHandle, 2, textureUniformName
        ) else null

    /**
     * Current vertex buffer
     */
    @JvmField
    var vertexBuffer = BufferUtils.createFloatBuffer(4 * 2)

    /**
     * Localised texture coords.
     */
    @JvmField
    val texCoordAttrib: ShaderLocation? = if (texCoordAttribName != null) ShaderLocation(
        programHandle, 1, texCoordAttribName
    ) else null

    /**
     * Localised vertex position.
     */
    @JvmField
    val positionAttrib = ShaderLocation(
        programHandle, 1, vertexPositionName
    )

    /**
     * Localised matrix handle.
     */
    @JvmField
    val mvpUniform = ShaderLocation(
        programHandle, 2, vertexMvpMatrixName
    )

    @JvmField
    val bounds = RectF()

    @JvmField
    var dirty = false

    companion object {
        /**
         * Attaches and links the shaders, returns the linked program.
         */
        @JvmStatic
        fun createProgram(
            vertexShaderSource: String,
            fragmentShaderSource: String
        ): Int {
            // The shader id of each ShaderSource is what gets attached below.
            val shaders = arrayOf(
                ShaderSource(GLES20.GL_VERTEX_SHADER, vertexShaderSource),
                ShaderSource(GLES20.GL_FRAGMENT_SHADER, fragmentShaderSource)
            )
            val program = GLES20.glCreateProgram()
            GlUtil.checkGlError("glCreateProgram")
            // glCreateProgram returns zero when it cannot make a program, so no attach or link is
            // attempted.
            if (program == 0) {
                throw RuntimeException("Could not create program")
            }
            for (i in shaders.indices) {
                GLES20.glAttachShader(program, shaders[i].shaderId)
                GlUtil.checkGlError("glAttachShader")
            }
            GLES20.glLinkProgram(program)
            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)
            // The info log is read before the program is deleted, because the message would be
            // lost once the program is gone.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                val msg = "Could not link program: "+GLES20.glGetProgramInfoLog(program)
                GLES20.glDeleteProgram(program)
                throw RuntimeException(msg)
            }
            return program
        }
    }
}
