/*
 * Defers a result behind ResultSupplier.invoke, with kind choosing the work: kind 0 attaches a
 * texture to the current framebuffer and checks it, kind 1 returns payload unchanged, and any
 * other kind returns the handshake's peer certificates.
 */
package app.gl.framebuffer

import android.opengl.GLES20
import connection.ConnectionInfo
import java.security.cert.X509Certificate
import supplier.ResultSupplier

class DeferredAction(@JvmField val payload: Any?, @JvmField val kind: Int) : ResultSupplier {
    override fun invoke(): Any? {
        when (kind) {
            // Needs a framebuffer bound on the current GL context; an incomplete status throws
            // with the status code, and otherwise Unit is returned.
            0 -> {
                val holder = payload as FramebufferTexture
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, holder.textureTarget, holder.textureId, 0)
                val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)

                if (status != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                    throw RuntimeException("Invalid framebuffer generation. Error:" + status.toUInt())
                }
            }
            1 -> {
                return payload
            }
            else -> {
                // A null handshake makes the non-null assertion throw before any certificate is
                // read.
                val chain = (payload as ConnectionInfo).handshake
                return chain!!.peerCertificates.map { it as X509Certificate }
            }
        }
        return Unit
    }

}
