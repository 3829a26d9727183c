/*
 * Defines, registers and draws a tameable mob that holds one fixed pose, as a single mod element.
 * initElements builds the static EntityType and adds a supplier for it to the shared element list.
 * On the client, registerModels binds that type to a MobRenderer that draws ModelSited with one
 * fixed texture. CustomEntity reads the static type in its packet constructor and when making a
 * child, so initElements must run before any instance is created. Each right-click first handles
 * feeding and taming, then runs SitToWalk19Procedure with the entity, its position and its world.
 */
package spiders.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.CreatureAttribute;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.RandomWalkingGoal;
import net.minecraft.entity.ai.goal.SwimGoal;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.entity.projectile.PotionEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.FMLPlayMessages;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import spiders.SpidersRebornModElements;
import spiders.procedures.SitToWalk19Procedure;

@SpidersRebornModElements.ModElement.Tag
public class Spider19SitEntity extends SpidersRebornModElements.ModElement {
	/**
	 * Shared by the renderer registration, the packet constructor and child creation; it stays
	 * null until initElements runs.
	 */
	public static EntityType entity = null;
	public Spider19SitEntity(SpidersRebornModElements instance) {
		super(instance, 92);
		// Registering on the mod event bus is what delivers ModelRegistryEvent to registerModels
		// below.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	public void initElements() {
		// The builder sets the MONSTER category, a tracking range of 128, an update interval of 3,
		// the packet-based client factory and a 0.5 by 0.5 size. The cast through Object drops the
		// generic type.
		entity = (EntityType) (Object) EntityType.Builder.<CustomEntity>func_220322_a(CustomEntity::new, EntityClassification.MONSTER).setShouldReceiveVelocityUpdates(true)
				.setTrackingRange(128).setUpdateInterval(3).setCustomClientFactory(CustomEntity::new).func_220320_c().func_220321_a(0.5F, 0.5F)
				.func_206830_a("spider_19_sit").setRegistryName("spider_19_sit");
		// The lambda reads the field when called, so the list gets the type built on the line
		// above.
		elements.entities.add(() -> entity);
	}

	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void registerModels(ModelRegistryEvent event) {
		// Every instance gets the same texture, and the renderer's shadow radius is 0.5.
		RenderingRegistry.registerEntityRenderingHandler(entity, renderManager -> {
			return new MobRenderer(renderManager, new ModelSited(), 0.5f) {
				public ResourceLocation func_110775_a(Entity entity) {
					return new ResourceLocation("spiders_reborn:textures/p.png");
				}
			};
		});
	}
	public static class CustomEntity extends TameableEntity {
		/**
		 * The client factory ignores the packet's contents and builds from the static type.
		 */
		public CustomEntity(FMLPlayMessages.SpawnEntity packet, World world) {
			this(entity, world);
		}

		public CustomEntity(EntityType<CustomEntity> type, World world) {
			super(type, world);
			// Sets zero experience and leaves AI on, and the persistence call keeps the entity
			// from being removed for being far away.
			field_70728_aV = 0;
			func_94061_f(false);
			func_110163_bv();
		}

		@Override
		public IPacket<?> func_213297_N() {
			return NetworkHooks.getEntitySpawningPacket(this);
		}

		@Override
		protected void func_184651_r() {
			super.func_184651_r();
			// Lower numbers win when goals compete: wandering with a 0D speed argument, then
			// looking around, then swimming.
			this.field_70714_bg.func_75776_a(1, new RandomWalkingGoal(this, 0D));
			this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
			this.field_70714_bg.func_75776_a(3, new SwimGoal(this));
		}

		@Override
		public CreatureAttribute func_70668_bt() {
			return CreatureAttribute.field_223224_c_;
		}

		@Override
		public boolean func_213397_c(double distanceToClosestPlayer) {
			// Always false, so distance from players never triggers a despawn.
			return false;
		}

		public SoundEvent func_184601_bQ(DamageSource ds) {
			// Looks up the generic hurt sound in the registry by name on every call.
			return (SoundEvent) (Object) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
		}

		@Override
		public SoundEvent func_184615_bR() {
			return (SoundEvent) (Object) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
		}

		// Immune to arrows, potions and several environmental damage sources
		@Override
		public boolean func_70097_a(DamageSource source, float amount) {
			// Arrows and thrown potions are matched by the immediate source entity, and the other
			// four cases by identity with shared DamageSource constants. Any other source falls
			// through to the normal damage handling.
			if (source.func_76364_f() instanceof ArrowEntity)
				return false;
			if (source.func_76364_f() instanceof PotionEntity)
				return false;
			if (source == DamageSource.field_76379_h)
				return false;
			if (source == DamageSource.field_76367_g)
				return false;
			if (source == DamageSource.field_76369_e)
				return false;
			if (source == DamageSource.field_180137_b)
				return false;
			return super.func_70097_a(source, amount);
		}

		@Override
		public boolean func_184645_a(PlayerEntity sourceentity, Hand hand) {
			ItemStack itemstack = sourceentity.func_184586_b(hand);
			boolean retval = true;
			Item item = itemstack.func_77973_b();
			// Spawn eggs always go to the base handling, whatever the taming state.
			if (itemstack.func_77973_b() instanceof SpawnEggItem) {
				retval = super.func_184645_a(sourceentity, hand);
			} else if (this.field_70170_p.field_72995_K) {
				// On the client nothing changes; the result only predicts success: true when the
				// clicker is the owner of a tamed entity, or when the held item is the breeding
				// item.
				retval = this.func_70909_n() && this.func_152114_e(sourceentity) || this.func_70877_b(itemstack);
			} else {
				if (this.func_70909_n()) {
					if (this.func_152114_e(sourceentity)) {
						// An owner holding an edible breeding item while health is below maximum
						// spends one item and heals by that food's healing value.
						if (item.func_219971_r() && this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i((float) item.func_219967_s().func_221466_a());
							retval = true;
						} else if (this.func_70877_b(itemstack) && this.func_110143_aJ() < this.func_110138_aP()) {
							this.func_175505_a(sourceentity, itemstack);
							this.func_70691_i(4);
							retval = true;
						} else {
							retval = super.func_184645_a(sourceentity, hand);
						}
					}
				} else if (this.func_70877_b(itemstack)) {
					this.func_175505_a(sourceentity, itemstack);
					// Taming succeeds on a one-in-three roll (nextInt(3) == 0), and only if the
					// Forge taming event is not cancelled. Clients get status byte 7 on success
					// and 6 on failure.
					if (this.field_70146_Z.nextInt(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
						this.func_193101_c(sourceentity);
						this.field_70170_p.func_72960_a(this, (byte) 7);
					} else {
						this.field_70170_p.func_72960_a(this, (byte) 6);
					}
					// One item is spent and the entity is made persistent, whether or not taming
					// succeeded.
					this.func_110163_bv();
					retval = true;
				} else {
					retval = super.func_184645_a(sourceentity, hand);
					// Persistence is set only when the base handling reports success.
					if (retval)
						this.func_110163_bv();
				}
			}
			// The procedure runs after every interaction on both sides, whatever retval holds, and
			// it reads these keys from the map.
			double x = this.func_226277_ct_();
			double y = this.func_226278_cu_();
			double z = this.func_226281_cx_();
			// This local hides the static entity field for the rest of the method.
			Entity entity = this;
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			$_dependencies.put("x", x);
			$_dependencies.put("y", y);
			$_dependencies.put("z", z);
			$_dependencies.put("world", this.field_70170_p);
			SitToWalk19Procedure.executeProcedure($_dependencies);
			return retval;
		}

		@Override
		protected void func_110147_ax() {
			// super runs first so the base attributes exist before their values are set. This sets
			// speed 0.3, max health 5, armor 0 and attack damage 3.
			super.func_110147_ax();
			if (this.func_110148_a(SharedMonsterAttributes.field_111263_d) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111128_a(0.3D);
			if (this.func_110148_a(SharedMonsterAttributes.field_111267_a) != null)
				this.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(5);
			if (this.func_110148_a(SharedMonsterAttributes.field_188791_g) != null)
				this.func_110148_a(SharedMonsterAttributes.field_188791_g).func_111128_a(0);
			// Attack damage is registered when missing, so the set on the next line cannot hit a
			// null attribute.
			if (this.func_110148_a(SharedMonsterAttributes.field_111264_e) == null)
				this.func_110140_aT().func_111150_b(SharedMonsterAttributes.field_111264_e);
			this.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(3);
		}

		@Override
		public AgeableEntity func_90011_a(AgeableEntity ageable) {
			// The child is a new instance of the static type in the same world; nothing is copied
			// from either parent.
			return (CustomEntity) entity.func_200721_a(this.field_70170_p);
		}

		/**
		 * A null stack returns false. Otherwise only one fixed item from Items counts, compared by
		 * item alone, so stack size is ignored.
		 */
		public boolean func_70877_b(ItemStack stack) {
			if (stack == null)
				return false;
			if ((new ItemStack(Items.field_151078_bh, (int) (1))).func_77973_b() == stack.func_77973_b())
				return true;
			return false;
		}
	}

	/**
	 * The model has eight 2x4x2 boxes plus three larger ones. Two of the larger boxes hang on
	 * child parts that are tilted about X. The pose never changes, because the angle method is
	 * empty.
	 */
	public static class ModelSited extends EntityModel<Entity> {
		private final ModelRenderer Miercoles;
		private final ModelRenderer Diciembre;
		private final ModelRenderer Viernes;
		private final ModelRenderer Martes;
		private final ModelRenderer Enero;
		private final ModelRenderer skere;
		private final ModelRenderer skere_r1;
		private final ModelRenderer ekhere;
		private final ModelRenderer ekhere_r1;
		private final ModelRenderer lunes;
		private final ModelRenderer Domingo;
		private final ModelRenderer epkere;
		private final ModelRenderer Sabado;

		public ModelSited() {
			// Texture size is 64 by 32, so every texture offset below must fit within it.
			field_78090_t = 64;
			field_78089_u = 32;

			Miercoles = new ModelRenderer(this);
			Miercoles.func_78793_a(4.2F, 20.0F, -2.53F);
			Miercoles.func_78784_a(25, 19).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Diciembre = new ModelRenderer(this);
			Diciembre.func_78793_a(-2.83F, 20.0F, 2.77F);
			Diciembre.func_78784_a(5, 4).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Viernes = new ModelRenderer(this);
			Viernes.func_78793_a(3.67F, 20.0F, 2.7F);
			Viernes.func_78784_a(20, 4).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Martes = new ModelRenderer(this);
			Martes.func_78793_a(3.23F, 20.0F, -5.1F);
			Martes.func_78784_a(20, 26).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Enero = new ModelRenderer(this);
			Enero.func_78793_a(-3.5F, 20.0F, 0.0F);
			Enero.func_78784_a(0, 12).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			skere = new ModelRenderer(this);
			skere.func_78793_a(-1.0F, 18.0F, -6.0F);

			// Parent point (-1, 18, -6) plus child point (1, 6, 6) puts the pivot at (0, 24, 0).
			// The box offset (-1, -6, -6) moves its corner back to (-1, 18, -6), so the box sits
			// as if it had no parent and only the tilt of -0.1745 rad (about -10 degrees) changes
			// it.
			skere_r1 = new ModelRenderer(this);
			skere_r1.func_78793_a(1.0F, 6.0F, 6.0F);
			skere.func_78792_a(skere_r1);
			setRotationAngle(skere_r1, -0.1745F, 0.0F, 0.0F);
			skere_r1.func_78784_a(43, 25).func_228303_a_(-1.0F, -6.0F, -6.0F, 5.0F, 4.0F, 3.0F, 0.0F, false);

			ekhere = new ModelRenderer(this);
			ekhere.func_78793_a(-1.67F, 20.0F, -2.93F);

			// Same pattern as above: (-1.67, 20, -2.93) plus (1.67, 4, 2.93) gives the pivot (0,
			// 24, 0). The box corner returns to the parent point, tilted by -0.2182 rad (about
			// -12.5 degrees).
			ekhere_r1 = new ModelRenderer(this);
			ekhere_r1.func_78793_a(1.67F, 4.0F, 2.93F);
			ekhere.func_78792_a(ekhere_r1);
			setRotationAngle(ekhere_r1, -0.2182F, 0.0F, 0.0F);
			ekhere_r1.func_78784_a(38, 16).func_228303_a_(-1.67F, -4.0F, -2.93F, 6.0F, 2.0F, 6.0F, 0.0F, false);

			lunes = new ModelRenderer(this);
			lunes.func_78793_a(4.2F, 20.0F, 0.0F);
			lunes.func_78784_a(25, 12).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			Domingo = new ModelRenderer(this);
			Domingo.func_78793_a(-3.5F, 20.0F, -2.5F);
			Domingo.func_78784_a(0, 19).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);

			epkere = new ModelRenderer(this);
			epkere.func_78793_a(-1.0F, 17.0F, 2.0F);
			epkere.func_78784_a(40, 3).func_228303_a_(0.0F, 0.0F, 0.0F, 5.0F, 5.0F, 5.0F, 0.0F, false);

			Sabado = new ModelRenderer(this);
			Sabado.func_78793_a(-2.37F, 20.0F, -4.83F);
			Sabado.func_78784_a(5, 26).func_228303_a_(0.0F, 0.0F, 0.0F, 2.0F, 4.0F, 2.0F, 0.0F, false);
		}

		/**
		 * Empty, so limb swing, age and head angles have no effect on the model.
		 */
		@Override
		public void func_225597_a_(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		}

		@Override
		public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue,
				float alpha) {
			// The colour and alpha arguments are not passed on. skere_r1 and ekhere_r1 are drawn
			// through their parents, which is why they are not listed here.
			Miercoles.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Diciembre.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Viernes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Martes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Enero.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			skere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			ekhere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			lunes.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Domingo.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			epkere.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
			Sabado.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
		}

		/**
		 * The angles are in radians about the part's own pivot.
		 */
		public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
			modelRenderer.field_78795_f = x;
			modelRenderer.field_78796_g = y;
			modelRenderer.field_78808_h = z;
		}
	}
}
